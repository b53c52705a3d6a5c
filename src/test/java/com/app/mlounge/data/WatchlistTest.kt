/*
 * Tests how the watchlist repository saves rows and mirrors changes to Trakt and Simkl through a
 * MockWebServer. It also tests how progress flows re-emit after database writes, and the
 * database's busy timeout. The repository and the database come from the app component on each
 * access.
 */
package com.app.mlounge.data

import com.app.mlounge.answer
import com.app.mlounge.component
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.entity.MovieEntity
import com.app.mlounge.data.local.entity.ShowEntity
import com.app.mlounge.data.local.entity.WatchProgressEntity
import com.app.mlounge.data.repository.CombinedProgressRepository
import com.app.mlounge.data.repository.WatchProgressRepository
import com.app.mlounge.data.repository.WatchlistRepository
import com.app.mlounge.fail
import com.app.mlounge.next
import com.app.mlounge.server
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WatchlistTest {
    /**
     * A getter, so each use asks the component's provider again.
     */
    private val repository get() = component().watchlistRepositoryProvider.get() as WatchlistRepository
    private val db get() = component().appDatabaseProvider.get() as AppDatabase
    private val show = ShowEntity("show-1", "tt100", "Show")

    @Test
    fun addToggleAndRemoveSyncWithBothServices() = runBlocking {
        val server = server(tokens = true)
        // Eight queued answers cover four changes, each sent once to Trakt and once to Simkl.
        repeat(8) { server.answer("{}") }
        repository.addMovie(MovieEntity("m1", "tt1", "Movie", 1, 2))
        // toggleShow returns true when it adds the show and false when it removes it.
        assertTrue(repository.toggleShow(show))
        assertNotNull(db.showDao().isSaved("show-1"))
        assertFalse(repository.toggleShow(show))
        assertNull(db.showDao().isSaved("show-1"))
        repository.removeMovieById("m1")
        val requests = List(8) { server.next() }
        // Additions post to the watchlist and add-to-list paths and removals to their remove
        // counterparts; in each pair the Trakt path comes before the Simkl one.
        assertEquals(listOf("/sync/watchlist", "/sync/add-to-list", "/sync/watchlist", "/sync/add-to-list",
            "/sync/watchlist/remove", "/sync/remove-from-list", "/sync/watchlist/remove", "/sync/remove-from-list"),
            requests.map { it.path })
        val first = JSONObject(requests[0].body.readUtf8()).getJSONArray("movies").getJSONObject(0)
        assertEquals("tt1", first.getJSONObject("ids").getString("imdb"))
        // Each service gets its own bearer token from the settings that server(tokens = true)
        // wrote.
        assertEquals("Bearer t1", requests[0].getHeader("Authorization"))
        assertEquals("Bearer s1", requests[1].getHeader("Authorization"))
        assertEquals("show-1", JSONObject(requests[4].body.readUtf8()).getJSONArray("shows").getJSONObject(0).getJSONObject("ids").getString("imdb"))
        server.shutdown()
    }

    @Test
    fun withoutTokensOrInBulkNothingIsSent() = runBlocking {
        val server = server(tokens = false)
        repository.addShow(show)
        assertNotNull(db.showDao().isSaved("show-1"))
        // Without tokens the rows still change locally, and the bulk removals send nothing either.
        repository.addMovie(MovieEntity("m2", "tt2", "Other"))
        repository.removeShowsByKeys(listOf("show-1"))
        repository.removeMoviesByKeys(listOf("m2"))
        assertNull(db.showDao().isSaved("show-1"))
        assertEquals(emptyList<Any>(), db.continueWatchingDao().observeAll().first())
        assertEquals(0, server.requestCount)
        server.shutdown()
    }

    @Test
    fun failedSyncKeepsTheRowAndSkipsSimkl() = runBlocking {
        val server = server(tokens = true)
        server.fail()
        assertTrue(runCatching { repository.addShow(show) }.isFailure)
        // The row was saved before syncing, so it stays even though addShow throws.
        assertNotNull(db.showDao().isSaved("show-1"))
        // The failure stops the call before the Simkl request, leaving a single request.
        assertEquals(1, server.requestCount)
        server.shutdown()
    }

    @Test
    fun progressFlowsReEmitAfterAWrite() = runBlocking {
        val progress = component().watchProgressRepositoryProvider.get() as WatchProgressRepository
        val combined = CombinedProgressRepository(db.continueWatchingDao(), db.watchProgressDao())
        val row = WatchProgressEntity("m1", 10, 100)
        @Suppress("UNCHECKED_CAST")
        val emitted = mutableListOf<Any?>()
        // Collects the first two emissions of each flow concurrently; emitted counts them across
        // all three.
        val seen = listOf(progress.flow, combined.stateFlow, combined.progressFlow).map {
            async { (it as Flow<Any?>).onEach(emitted::add).take(2).toList() }
        }
        // Three emissions mean every flow has sent its initial value before the first write.
        withTimeout(10_000) { while (emitted.size < 3) delay(10) }
        db.watchProgressDao().save(row)
        // The movie is added once both watch_progress flows have answered the first write.
        withTimeout(10_000) { while (emitted.size < 5) delay(10) }
        db.continueWatchingDao().addMovie(MovieEntity("m1", "tt1", "Movie"))
        val (rows, states, counts) = seen.awaitAll()
        assertEquals(listOf(emptyList(), listOf(row)), rows)
        // The combined state starts as a pair of empty lists.
        assertEquals(Pair(emptyList<Any>(), emptyList<Any>()), states[0])
        assertEquals(listOf(row), (states[1] as Pair<*, *>).second)
        // progressFlow emits row counts: 0 before the write and 1 after it.
        assertEquals(listOf(0, 1), counts)
    }

    @Test
    fun busyTimeoutIsSetWhenTheDatabaseOpens() {
        db.readableDatabase.rawQuery("PRAGMA busy_timeout", null).use {
            it.moveToFirst()
            // busy_timeout is reported in milliseconds, so a connection waits up to ten seconds on
            // a locked database.
            assertEquals(10000, it.getInt(0))
        }
    }
}
