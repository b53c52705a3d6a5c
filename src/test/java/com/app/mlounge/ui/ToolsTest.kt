/*
 * Tests three view models against a local server: NetworkToolsViewModel's public IP lookup,
 * SettingsViewModel's update check, and AnimeViewModel's genre list. The genre list loads on
 * creation and reloads whenever StateHolder.state changes. Each case sets the server's answer,
 * resets the observed value, runs the action and then reads the result.
 */
package com.app.mlounge.ui

import com.app.mlounge.idleUntil
import com.app.mlounge.routes
import com.app.mlounge.server
import com.app.mlounge.startActivity
import com.app.mlounge.ui.viewmodel.AnimeViewModel
import com.app.mlounge.ui.viewmodel.NetworkToolsViewModel
import com.app.mlounge.ui.viewmodel.SettingsViewModel
import com.app.mlounge.util.StateHolder
import com.app.mlounge.viewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ToolsTest {
    private val server = server()
    private val activity = startActivity()

    @After
    fun stop() = server.shutdown()

    @Test
    fun publicIpIsFoundOrNull() = runBlocking {
        val vm = activity.viewModel<NetworkToolsViewModel>()
        // A blank IP and an HTTP 500 both give null; 'before' is set first, so each null shows the
        // value was overwritten.
        for ((answer, ip) in listOf("""{"ip": "203.0.113.7"}""" to "203.0.113.7", """{"ip": " "}""" to null, "500" to null)) {
            vm.publicIp.value = "before"
            server.routes("/ip" to answer)
            vm.fetchPublicIp().join()
            assertEquals(ip, vm.publicIp.value)
        }
    }

    @Test
    fun genresLoadAtStartAndAgainAfterAStateChange() {
        var requests = server.routes("/anime/genres" to """{"data": {"genres": ["Action", "Drama"]}}""")
        val vm = activity.viewModel<AnimeViewModel>()
        idleUntil { vm.genres.value.isNotEmpty() }
        assertEquals(listOf("Action", "Drama"), vm.genres.value)
        // The pause lets any second request arrive; a count of exactly one shows the genres load
        // only once at start.
        Thread.sleep(200)
        assertEquals(1, requests.size)
        requests = server.routes("/anime/genres" to "500")
        StateHolder.state.value = Any()
        idleUntil { requests.isNotEmpty() }
        Thread.sleep(200)
        idleUntil { true }
        // A failed reload keeps the genres already loaded, while the null data object below
        // empties them.
        assertEquals(listOf("Action", "Drama"), vm.genres.value)
        server.routes("/anime/genres" to """{"data": null}""")
        StateHolder.state.value = Any()
        idleUntil { vm.genres.value.isEmpty() }
        assertEquals(emptyList<String>(), vm.genres.value)
    }

    @Test
    fun updateCheckTellsWhetherTheReleaseIsNewer() = runBlocking {
        val vm = activity.viewModel<SettingsViewModel>()
        for ((version, newer) in listOf("1.2.0" to true, "1.0.0" to false, "error" to null)) {
            server.routes("/releases/latest" to if (version == "error") "500" else """{"version": "$version"}""")
            // Reset to null so that each case's true, false or null comes from this check; the
            // error case leaves it null.
            vm.updateRepository.updateAvailable.value = null
            val job = vm.checkForUpdate()
            idleUntil { job.isCompleted }
            assertEquals(version, newer, vm.updateRepository.updateAvailable.value)
        }
    }
}
