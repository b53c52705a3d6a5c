// Stands in for Navigation's NavHostController: a back stack of route strings.
package androidx.navigation

import kotlinx.coroutines.flow.MutableStateFlow

class NavHostController(val startRoute: String) {
    /** The back stack, start route first. */
    val backStack = MutableStateFlow(listOf(startRoute))
    /** Set by navigation options: don't push a route that is already on top. */
    var launchSingleTop = false
    /** Counts the navigations carried out, so that one to the route already on top can be told from none. */
    val navigations = MutableStateFlow(0)

    /**
     * Pushes any string; NavController throws for a route its graph lacks.
     */
    fun push(route: String) {
        if (!(launchSingleTop && backStack.value.last() == route)) backStack.value = backStack.value + route
        launchSingleTop = false
        navigations.value++
    }

    fun popToStart() {
        backStack.value = listOf(startRoute)
    }

    /** Navigates to [route] after [options] has set up this controller. */
    fun navigate(route: String, options: (NavHostController) -> Any?) {
        options(this)
        push(route)
    }
}
