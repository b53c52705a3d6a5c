/*
 * Tests SearchViewModel in three ways: through SearchFilterAction, which is built from the view
 * model and two ints and invoked like a tab click; through the suspend music and anime searches;
 * and through SearchKeyHandler, the search field's key listener. A local server answers the search
 * routes, and the requests it recorded are counted and read back. JUnit makes a new instance per
 * test, so each test starts its own activity and server, and the server is shut down after each
 * one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.mlounge.ui

import android.view.KeyEvent
import androidx.compose.runtime.f1
import androidx.compose.ui.focus.p
import androidx.compose.ui.input.key.b
import androidx.compose.ui.platform.q1
import com.app.mlounge.idleUntil
import com.app.mlounge.routes
import com.app.mlounge.server
import com.app.mlounge.startActivity
import com.app.mlounge.ui.screens.search.SearchFilterAction
import com.app.mlounge.ui.screens.search.SearchKeyHandler
import com.app.mlounge.ui.viewmodel.SearchViewModel
import com.app.mlounge.viewModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    private val server = server()
    private val vm = startActivity().viewModel<SearchViewModel>()
    private fun results(vararg titles: String) = """{"results": [${titles.joinToString { """{"title": "$it"}""" }}]}"""

    @After
    fun stop() = server.shutdown()

    @Test
    fun tabChangeFetchesOnlyAnEmptyListForALongEnoughQueryInMode3() {
        val requests = server.routes("/search/tv?query=ab" to results("Show"), "/search/person" to results("Ann"))
        vm.query.value = "a"
        SearchFilterAction(vm, 1, 0)()
        vm.query.value = "ab"
        SearchFilterAction(vm, 1, 0)()
        vm.mode.value = 0
        SearchFilterAction(vm, 2, 0)()
        // Nothing is fetched for query 'a', nor for 'ab' until mode is 3; these actions all ran
        // before mode 3 was set.
        assertEquals(0, requests.size)
        vm.mode.value = 3
        SearchFilterAction(vm, 0, 0)()
        idleUntil { requests.size == 1 }
        // A non-empty TV list makes the next action fetch nothing and keep 'kept', while the
        // still-empty people list does get fetched.
        vm.tvResults.value = listOf("kept")
        SearchFilterAction(vm, 1, 0)()
        SearchFilterAction(vm, 2, 0)()
        idleUntil { vm.peopleResults.value.isNotEmpty() }
        // Only movie and person are requested; the route given for tv is never hit.
        assertEquals(listOf("/search/movie?query=ab", "/search/person?query=ab"), requests.map { it.path })
        assertEquals(listOf("Ann"), vm.peopleResults.value)
        assertEquals(listOf("kept"), vm.tvResults.value)
    }

    @Test
    fun modeChangeCancelsThePreviousSearch() {
        // Popular answers after 500 ms, so its search is still running when the second action
        // replaces searchJob.
        server.routes("/movie/popular" to results("Old"), "/trending" to results("New"), slow = "/movie/popular", delayMs = 500)
        vm.query.value = "star"
        SearchFilterAction(vm, 0, 1)()
        val first = vm.searchJob!!
        SearchFilterAction(vm, 5, 1)()
        assertTrue(first.isCancelled)
        idleUntil { vm.trendingResults.value.isNotEmpty() }
        // Sleeping past that delay gives a late popular answer time to land; the empty popular
        // list then shows that the cancelled search wrote nothing.
        Thread.sleep(700)
        idleUntil { true }
        assertEquals(listOf("New"), vm.trendingResults.value)
        assertEquals(emptyList<Any>(), vm.popularResults.value)
    }

    @Test
    fun musicCombinesBothSearchesAndAnimeSearches() = runBlocking {
        server.routes("/music/search?q=blue&type=track" to results("Track"), "/music/search?q=blue&type=album" to results("Album"),
            "/anime/search?q=blue" to results("Blue Lock"))
        // The continuation is passed by hand; if the search suspends, runBlocking resumes here
        // once it completes.
        suspendCoroutineUninterceptedOrReturn<Any?> { vm.searchMusic("blue", it as ContinuationImpl) }
        // Track results come before album results for the same query.
        assertEquals(listOf("Track", "Album"), vm.musicResults.value)
        suspendCoroutineUninterceptedOrReturn<Any?> { vm.searchAnime("blue", it as ContinuationImpl) }
        assertEquals(listOf("Blue Lock"), vm.animeResults.value)
    }

    @Test
    fun keyHandlerEditModeAndFocus() {
        // The key action defaults to down; the handler's Boolean tells whether it handled the
        // event.
        fun key(code: Int, action: Int = KeyEvent.ACTION_DOWN) = b(KeyEvent(action, code))
        val focus = p(listOf("a", "b", "c"))
        val keyboard = q1()
        val editing = f1<Any?>(false)
        val field = SearchKeyHandler(keyboard, focus, editing, 0)
        // A key-up of ENTER (66) is not handled; DPAD_CENTER (23) is, and it turns editing on.
        assertEquals(false, field(key(66, KeyEvent.ACTION_UP)))
        assertEquals(true, field(key(23)))
        assertEquals(true, editing.value)
        // DPAD_DOWN (20) in edit mode ends editing, hides the keyboard and moves focus from 0 to
        // 1.
        assertEquals(true, field(key(20)))
        assertEquals(false, editing.value)
        assertFalse(keyboard.visible)
        assertEquals(1, focus.focused)
        // Right (22) and left (21) step through the three targets.
        assertEquals(true, field(key(22)))
        assertEquals(2, focus.focused)
        assertEquals(true, field(key(21)))
        assertEquals(1, focus.focused)
        // With last argument 2 and no keyboard, right is not handled, but up (19) moves focus to
        // 0.
        val narrow = SearchKeyHandler(null, focus, f1<Any?>(false), 2)
        assertEquals(false, narrow(key(22)))
        assertEquals(true, narrow(key(19)))
        assertEquals(0, focus.focused)
        val typing = f1<Any?>(true)
        // With 3 while typing, key 97 is handled, ends typing and moves focus from 0 to 1.
        assertEquals(true, SearchKeyHandler(null, focus, typing, 3)(key(97)))
        assertEquals(false, typing.value)
        assertEquals(1, focus.focused)
    }
}
