/*
 * Drives NavigationLambda, which turns a tap into a navigation chosen by its kind number, against
 * a NavHostController whose back stack of route strings the assertions read. The navigating flag
 * owned by AppNavigation drops taps while one is in flight. tap() waits until that flag clears and
 * returns the route on top. The last two tests check the ComposableSingletons texts and
 * Function9Adapter's argument order. Each test gets a fresh controller and main-dispatcher scope,
 * and the scope is cancelled afterwards.
 */
package com.app.mlounge.ui

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.app.mlounge.idleUntil
import com.app.mlounge.ui.navigation.RouteArgs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {
    private val scope = CoroutineScope(Dispatchers.Main)
    private val controller = NavHostController("home")
    private val navigation = AppNavigation(controller, scope).also { idleUntil { true } }

    /** Taps a control whose click handler is NavigationLambda [kind]; the next frame clears the flag. */
    private fun tap(kind: Int, arg: Any?): String {
        NavigationLambda(controller, navigation.navigating, kind)(arg)
        idleUntil { !AppNavigation.isNavigating(navigation.navigating) }
        return controller.backStack.value.last()
    }

    @After
    fun stop() = scope.cancel()

    @Test
    fun eachKindNavigatesToItsRoute() {
        // The groups list which kinds build which route; detail percent-encodes its string, so 'a
        // 1' becomes 'a%201', while media, season and person insert the number as given.
        for (kind in listOf(0, 7, 9, 11, 23)) assertEquals("media/$kind", tap(kind, kind))
        for (kind in listOf(1, 12, 15, 21, 24)) assertEquals("detail/a%20$kind", tap(kind, "a $kind"))
        for (kind in listOf(2, 5, 14, 25)) assertEquals("search/q$kind", tap(kind, "q$kind"))
        for (kind in listOf(3, 6, 26)) assertEquals("profile/p$kind", tap(kind, "p$kind"))
        for (kind in listOf(4, 13, 20, 27)) assertEquals("browse/b$kind", tap(kind, "b$kind"))
        for (kind in listOf(8, 17)) assertEquals("person/${40 + kind}", tap(kind, 40 + kind))
        // Kind -1, below every other kind here, also builds a season route.
        for (kind in listOf(10, 16, 19, 22, 28, -1)) assertEquals("season/$kind", tap(kind, kind))
    }

    @Test
    fun kind18PopsToStartAndNeverStacksTheSameRouteTwice() {
        // Two pushes first give kind 18 something to pop: only home and settings may remain.
        tap(0, 1)
        tap(1, "x")
        assertEquals("settings", tap(18, RouteArgs("settings")))
        assertEquals(listOf("home", "settings"), controller.backStack.value)
        // A re-tap of the route on top lands too, so the flag clears and the next tap navigates.
        assertEquals("settings", tap(18, RouteArgs("settings")))
        // This tap navigates, so the flag cleared even though the repeated settings tap added
        // nothing to the stack.
        assertEquals("media/4242", tap(0, 4242))
        // Given the start route, kind 18 pops to home, and single-top keeps a second home off the
        // stack.
        NavigationLambda(controller, navigation.navigating, 18)(RouteArgs("home"))
        assertEquals(listOf("home"), controller.backStack.value)
    }

    @Test
    fun aSecondTapIsDroppedUntilTheFlagClears() {
        NavigationLambda(controller, navigation.navigating, 0)(5)
        // The second call comes before the flag clears, so media/6 is dropped.
        NavigationLambda(controller, navigation.navigating, 0)(6)
        assertEquals(listOf("home", "media/5"), controller.backStack.value)
        idleUntil { !AppNavigation.isNavigating(navigation.navigating) }
        assertEquals("media/6", tap(0, 6))
        // A null argument for kind 1 throws, and the failed tap does not leave the flag set.
        assertThrows(NullPointerException::class.java) { NavigationLambda(controller, navigation.navigating, 1)(null) }
        assertFalse(AppNavigation.isNavigating(navigation.navigating))
    }

    @Test
    fun singletonsDrawTheirTexts() {
        val composer = Composer()
        val lambdas = listOf(ComposableSingletons.lambda1, ComposableSingletons.lambda2, ComposableSingletons.lambda3,
            ComposableSingletons.lambda4, ComposableSingletons.lambda5)
        assertEquals(listOf(1249159702, 906275893, 817085593, -1415799907, 1915172678), lambdas.map { it.key })
        // All five draw into one composer with changed 0, so texts holds their strings in call
        // order.
        lambdas.forEach { it(composer, 0) }
        assertEquals(listOf("Loading…", "No results", "Retry", "Cancel", "Copy"), composer.texts)
    }

    @Test
    fun function9AdapterSwapsTheFourthAndFifthArguments() {
        var seen: List<Any?> = emptyList()
        val delegate: (Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?) -> Unit = { a, b, c, d, e, f, g, h, i ->
            seen = listOf(a, b, c, d, e, f, g, h, i)
        }
        Function9Adapter(delegate).invoke("a", "b", null, "c", 1, "d", 2, 3, "e")
        // c and 1, the fourth and fifth arguments, arrive swapped; all the others keep their
        // places.
        assertEquals(listOf("a", "b", null, "d", "c", 1, 2, 3, "e"), seen)
        // The fifth argument may not be null.
        assertThrows(NullPointerException::class.java) { Function9Adapter(delegate).invoke("a", "b", null, "c", null, "d", 2, 3, "e") }
    }
}
