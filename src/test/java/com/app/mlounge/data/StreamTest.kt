/*
 * Tests the stream producer through StreamViewModel and directly, against routes on a
 * MockWebServer. The cases cover failing over between sources, resolving embeds, the adult path
 * without probing, Anikoto lookups with their headers, and the failure messages. Each test
 * instance starts its own server and points the settings at it; the server is shut down
 * afterwards.
 */
package com.app.mlounge.data

import android.os.Bundle
import com.app.mlounge.app
import com.app.mlounge.data.download.fetchAnikotoSources
import com.app.mlounge.data.repository.*
import com.app.mlounge.idleUntil
import com.app.mlounge.routes
import com.app.mlounge.server
import com.app.mlounge.startActivity
import com.app.mlounge.ui.viewmodel.StreamViewModel
import com.app.mlounge.viewModel
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreamTest {
    private val server: MockWebServer = server()
    /**
     * Stream URLs are built on this base, so their probes also reach the mock server.
     */
    private val base = server.url("").toString().trimEnd('/')
    private var requests = mutableListOf<RecordedRequest>()
    private val paths get() = requests.map { it.path }

    private fun routes(vararg answers: Pair<String, String>) {
        // Each call swaps in a new request list, so paths only covers requests made since the
        // latest routes.
        requests = server.routes(*answers)
    }

    private fun events(type: String, id: String, title: String? = null, query: String = "") = runBlocking {
        // Season 1 and episode 3 are fixed here, matching the /1/3 in the TV route.
        val producer = ChqStreamProducer(AnikotoRepository(app().okHttpClient, app()), type, id, 1, 3, title, query)
        // The producer's first event is dropped, so each list holds only what follows it.
        channelFlow<Any> { with(producer) { produceStreams() } }.toList().drop(1)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun movieFailsOverToTheSecondSource() {
        routes("/soaper/movie/tt1" to """{"streams": [{"title": "A", "url": "$base/a.m3u8"}, {"title": "B", "url": "$base/b.m3u8"}]}""",
            "/a.m3u8" to "500", "/b.m3u8" to "#EXTM3U")
        val vm = startActivity(Bundle().apply { putString("contentType", "movie"); putString("contentId", "tt1") }).viewModel<StreamViewModel>()
        idleUntil { vm.state.value is StreamReady || vm.state.value is StreamException }
        assertEquals("$base/b.m3u8", (vm.state.value as StreamReady).url)
        assertEquals(listOf("/soaper/movie/tt1?adult=false", "/a.m3u8", "/b.m3u8"), paths)
        // Attempts count from 1 against the total number of sources and carry each source's title.
        assertEquals(listOf(StreamAttempt(1, 2, "A"), StreamAttempt(2, 2, "B")), events("movie", "tt1").take(2))
    }

    @Test
    fun tvResolvesAndAdultSkipsTheProbe() {
        routes("/soaper/tv/tt2/1/3" to """{"streams": [{"title": "C", "url": "embed-c", "needsResolve": true}]}""",
            "/resolve?url=embed-c" to """{"url": "$base/c.m3u8"}""", "/c.m3u8" to "#EXTM3U",
            "/adult/eporner/eporner%3Av1" to """{"sources": {"mp4": {"720p": {"quality": "720p", "codec": "$base/x.mp4"}},
                "hls": {"720p": {"quality": "720p", "codec": "$base/y.mp4"}, "1080p": {"quality": "1080p", "codec": "$base/z.mp4"}}}}""")
        // needsResolve sends embed-c to /resolve, and the URL returned there is the one probed.
        assertEquals("$base/c.m3u8", (events("tv", "tt2").last() as StreamReady).url)
        requests.clear()
        val adult = events("adult", "eporner:v1")
        assertEquals(StreamAttempt(1, 2, "720p"), adult[0])
        assertEquals("$base/y.mp4", (adult[1] as StreamReady).url)
        // The adult lookup escapes the colon in the id, and no probe request follows it.
        assertEquals(listOf("/adult/eporner/eporner%3Av1"), paths)
    }

    @Test
    fun animeStreamsComeThroughAnikotoSources() {
        // The title and episode number fetch the Anikoto ids, and the sources request asks for
        // lang=sub, matching the SUB label below.
        routes("/anikoto/episode?title=Naruto&episode=3" to """{"contentId": "n1", "episodeId": "e3"}""",
            "/anikoto/sources?id=n1&episode=e3&lang=sub" to """{"results": {"sources": [{"file": "$base/n.m3u8"}], "headers": {"Referer": "r"}}}""",
            "/n.m3u8" to "#EXTM3U")
        val anime = events("anime", "n1", "Naruto", "Naruto - sub")
        assertEquals(StreamAttempt(1, 1, "Anikoto Server 1 (SUB)"), anime[0])
        assertEquals("$base/n.m3u8", (anime[1] as StreamReady).url)
        // The Referer from the sources response is sent with the probe of the stream.
        assertEquals("r", requests.last().getHeader("Referer"))
    }

    @Test
    fun noSourcesAllFailingAndAFailedFetch() = runBlocking {
        routes("/soaper/movie/none" to """{"streams": []}""",
            "/soaper/movie/bad" to """{"streams": [{"title": "D", "url": "$base/d.m3u8"}]}""", "/d.m3u8" to "403")
        // An empty list yields the exception alone, with no attempts.
        assertEquals(listOf(StreamException("No sources found.")), events("movie", "none"))
        // A 403 probe counts as a failure, like the earlier 500.
        assertEquals(StreamException("All sources failed."), events("movie", "bad").last())
        val results = channelFlow { fetchAnikotoSources(AnikotoRepository(app().okHttpClient, app()), "n1", "e9", "dub", this, 0) }.toList()
        // With no route the fetch gets 404 and reports one unsuccessful result named after the
        // episode id.
        assertEquals(listOf(SourcesResult("Anikoto e9", emptyList(), null, success = false)), results)
    }
}
