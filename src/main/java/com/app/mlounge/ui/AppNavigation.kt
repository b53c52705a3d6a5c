/*
 * Tracks whether a navigation is pending: a coroutine on the given scope watches the controller's
 * navigations and clears the flag on every value that differs from the one seen at construction.
 */
package com.app.mlounge.ui

import androidx.compose.runtime.f1
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch

/** Owns the [navigating] flag that NavigationLambda sets: it is cleared once each navigation that the controller carries out has landed. */
class AppNavigation(val controller: NavHostController, scope: CoroutineScope) {
    val navigating = f1<Any?>(false)

    init {
        val before = controller.navigations.value
        scope.launch { controller.navigations.filter { it != before }.collect { navigating.value = false } }
    }

    companion object {
        @JvmStatic
        fun isNavigating(state: f1<*>): Boolean = state.value == true
    }
}
