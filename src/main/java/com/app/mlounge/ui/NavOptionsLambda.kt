package com.app.mlounge.ui

import androidx.navigation.a0

/** Navigation options; variant 1 pops back to the start route and doesn't stack the same route twice on top. */
class NavOptionsLambda(val controller: a0, val variant: Int) : (a0) -> Unit {
    override fun invoke(p1: a0) {
        if (variant != 1) throw AssertionError(variant)
        controller.popToStart()
        controller.launchSingleTop = true
    }
}
