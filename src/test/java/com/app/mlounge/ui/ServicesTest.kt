/*
 * Tests ServicesViewModel through the callbacks that ServicesScreen hands to the Composer.
 * Composing the screen once, in a field initializer, fills composer.controls with named callbacks.
 * press() looks one up and calls it with zero, one or two strings. Loads, queries and open fetch
 * from a local server into separate list states, whose items, loading flag and errors the
 * assertions read.
 */
package com.app.mlounge.ui

import androidx.compose.runtime.Composer
import com.app.mlounge.idleUntil
import com.app.mlounge.routes
import com.app.mlounge.server
import com.app.mlounge.startActivity
import com.app.mlounge.ui.screens.services.ServicesScreen
import com.app.mlounge.ui.viewmodel.*
import com.app.mlounge.viewModel
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesTest {
    private val server = server()
    private val vm = startActivity().viewModel<ServicesViewModel>()
    private val composer = Composer().also { ServicesScreen(vm, it, 0) }
    private fun items(vararg names: String) = """{"items": [${names.joinToString { """{"name": "$it"}""" }}]}"""

    @Suppress("UNCHECKED_CAST")
    private fun press(name: String, vararg args: String) = when (args.size) {
        0 -> (composer.controls[name] as () -> Unit)()
        1 -> (composer.controls[name] as (String) -> Unit)(args[0])
        else -> (composer.controls[name] as (Any?, Any?) -> Unit)(args[0], args[1])
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun loadFillsTheListAndResetCancelsARunningLoad() {
        server.routes("/services/1" to items("Netflix"), "/services/6" to items("Late"), slow = "/services/6", delayMs = 300)
        press("load5")
        idleUntil { vm.listState.value.items.isNotEmpty() }
        assertEquals(ServiceListState(items = listOf("Netflix")), vm.listState.value)
        press("load0")
        // load0's load is still running here; load4 resets, and once the 300 ms delay has passed
        // the state is still the default, so no late answer was applied.
        assertTrue(vm.listState.value.loading)
        press("load4")
        Thread.sleep(500)
        idleUntil { true }
        assertEquals(ServiceListState(), vm.listState.value)
    }

    @Test
    fun queriesTheTwoTextActionAndAnErrorFillTheirStates() {
        val requests = server.routes("/services/detail?q=hd" to items("HD"), "/services/info?q=hd" to items("Info"),
            "/services/status" to "500", "/services/netflix/plans" to items("Basic"))
        press("query1", "hd")
        press("query2", "hd")
        idleUntil { vm.infoState.value.items.isNotEmpty() && vm.statusState.value.error != null }
        assertEquals(listOf("Info"), vm.infoState.value.items)
        // The status route answers 500, and its error names the full request URL, q=hd included.
        assertEquals("HTTP 500 for ${server.url("/services/status?q=hd")}", vm.statusState.value.error)
        press("query0", "hd")
        idleUntil { vm.detailState.value.items.isNotEmpty() }
        assertEquals(listOf("HD"), vm.detailState.value.items)
        // The two strings name the path segments, and the answer replaces the detail items.
        press("open", "netflix", "plans")
        idleUntil { vm.detailState.value.items == listOf("Basic") }
        assertEquals(listOf("Basic"), vm.detailState.value.items)
        // One request per press.
        assertEquals(4, requests.size)
    }

    @Test
    fun recomposingDrawsTheNewState() {
        server.routes("/services/4" to items("Prime"))
        // The first composition, run when the test instance was built, drew the default state's
        // text.
        assertEquals(ServiceListState().toString(), composer.texts[0])
        press("load1")
        idleUntil { vm.listState.value.items.isNotEmpty() }
        // Nothing recomposes on its own; calling the saved restart lambda composes again, which
        // clears and redraws texts and controls.
        composer.restart!!(composer, 0)
        assertEquals(ServiceListState(items = listOf("Prime")).toString(), composer.texts[0])
        // The redraw replaces the 20 controls rather than adding to them.
        assertEquals(20, composer.controls.size)
    }
}
