package com.app.mlounge.ui

import androidx.compose.runtime.f1
import androidx.navigation.a0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** Owns the [navigating] flag that NavigationLambda sets: it is cleared once the controller's top route changes. */
class AppNavigation(val controller: a0, scope: CoroutineScope) {
    val navigating = f1<Any?>(false)

    init {
        scope.launch {
            controller.backStack.map { it.last() }.distinctUntilChanged().drop(1).collect { navigating.value = false }
        }
    }

    companion object {
        @JvmStatic
        fun isNavigating(state: f1<*>): Boolean = state.value == true
    }
}
