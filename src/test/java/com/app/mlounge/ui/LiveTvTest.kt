/*
 * Tests LiveTvViewModel's channel resolution against a local HTTP server, and the TcpRelay socket
 * reader. playChannel asks /ntv/resolve about a channel. It then either hands the stream URL,
 * name, headers and the caller's extra value to its callback, or posts a message to streamEvents.
 * resolveEntries keeps the entries that resolve. The file-level suppression lets the tests reach
 * internal members, and suspend functions are invoked with the test coroutine's continuation
 * passed explicitly.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.mlounge.ui

import com.app.mlounge.data.remote.ntv.NtvChannel
import com.app.mlounge.idleUntil
import com.app.mlounge.routes
import com.app.mlounge.server
import com.app.mlounge.startActivity
import com.app.mlounge.ui.viewmodel.LiveTvViewModel
import com.app.mlounge.viewModel
import com.appsalt.internal.TcpRelay
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.channels.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private fun channel(name: String, id: String = name, type: String = "ntv") = NtvChannel(name, id, "", type, "hd")

    @Test
    fun choosingAChannelResolvesItOrTellsWhyNot() {
        val server = server()
        server.routes("/ntv/resolve?id=one" to """{"url": "http://tv/one.m3u8", "headers": {"Referer": "r"}}""",
            "/ntv/resolve?id=two" to "{}", "/ntv/resolve?id=three" to "500")
        val vm = startActivity().viewModel<LiveTvViewModel>()
        var played: List<Any?>? = null
        // The callback snapshots currentStream while it runs: it holds the channel name then, and
        // it is null again once the wait ends.
        vm.playChannel(channel("one"), { url, name, headers, extra -> played = listOf(url, name, headers, extra, vm.currentStream.value) }, "x")
        idleUntil { played != null }
        assertEquals(listOf("http://tv/one.m3u8", "one", mapOf("Referer" to "r"), "x", "one"), played)
        assertNull(vm.currentStream.value)
        vm.playChannel(channel("two"), { _, _, _, _ -> fail() }, "x")
        idleUntil { vm.streamEvents.replayCache.isNotEmpty() }
        // A reply without a url gives a message instead of the callback; replayCache keeps earlier
        // events, so the newest is last().
        assertEquals("Failed to resolve stream for two", vm.streamEvents.replayCache.last())
        vm.playChannel(channel("three"), { _, _, _, _ -> fail() }, "x")
        idleUntil { vm.streamEvents.replayCache.last().startsWith("Error") }
        // The error text quotes the full request URL, which carries target=hd as well as the id.
        assertEquals("Error resolving three: HTTP 500 for ${server.url("/ntv/resolve?id=three&target=hd")}", vm.streamEvents.replayCache.last())
        assertNull(vm.currentStream.value)
        server.shutdown()
    }

    @Test
    fun resolveEntriesKeepsTheChannelsThatResolved() = runBlocking {
        val server = server()
        server.routes("/ntv/resolve?id=a" to """{"url": "http://tv/a"}""", "/ntv/resolve?id=b" to "500")
        val vm = startActivity().viewModel<LiveTvViewModel>()
        val entries = listOf(channel("a"), channel("b"), channel("c", type = "direct"))
        // Either the value comes back at once, or the call suspends and runBlocking resumes here
        // with it.
        val resolved = suspendCoroutineUninterceptedOrReturn<Any?> { vm.resolveEntries(entries, it as ContinuationImpl) }
        // b's HTTP 500 drops it; c, typed direct, has no route yet is kept.
        assertEquals(listOf(entries[0], entries[2]), resolved)
        server.shutdown()
    }

    @Test
    fun relayReceivesTheBytesInOrderAndEndsAtEndOfStream() = runBlocking {
        // Port 0 takes any free loopback port; a backlog of 1 is enough for the one client.
        ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { listener ->
            val client = Socket(listener.inetAddress, listener.localPort)
            val relay = TcpRelay(listener.accept())
            val job = relay.start(GlobalScope)
            // The two flushed writes may arrive as separate chunks, so the check joins them and
            // tests their order only.
            client.getOutputStream().apply { write("hello ".toByteArray()); flush(); write("world".toByteArray()); flush() }
            // Closing sends end of stream, which must end incoming, or toList below would not
            // return.
            client.close()
            assertEquals("hello world", relay.incoming.toList().joinToString("") { String(it) })
            job.join()
            assertEquals(true, relay.readEnded)
            // 6 bytes of 'hello ' plus 5 of 'world'.
            assertEquals(11L, relay.bytesRead)
        }
    }
}
