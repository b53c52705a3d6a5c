/*
 * Applies navigation options for variant 1 only; invoking any other variant throws AssertionError
 * carrying that variant.
 */
package com.app.mlounge.ui

import androidx.navigation.NavHostController

/** Navigation options; variant 1 pops back to the start route and doesn't stack the same route twice on top. */
class NavOptionsLambda(val controller: NavHostController, val variant: Int) : (NavHostController) -> Unit {
    override fun invoke(p1: NavHostController) {
        if (variant != 1) throw AssertionError(variant)
        controller.popToStart()
        controller.launchSingleTop = true
    }
}
