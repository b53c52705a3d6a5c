/*
 * Starts MainActivity under Robolectric and prints which injected fields are set and each listed
 * ViewModel, asserting nothing. It runs as an example, not a check.
 */
package com.app.mlounge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The README's start command: launches MainActivity from the manifest and prints what it finds. */
@RunWith(RobolectricTestRunner::class)
class StartExample {
    @Test
    fun start() {
        val activity = startActivity()
        val app = app()
        println("application: ${app.javaClass.name}")
        // Prints only whether each field is non-null, never its value.
        println("app fields set: iptvManager=${app.iptvManager != null} okHttpClient=${app.okHttpClient != null} " +
            "secondaryOkHttpClient=${app.secondaryOkHttpClient != null} providerManager=${app.providerManager != null} " +
            "prefsHolder=${app.prefsHolder != null}")
        println("activity fields set: okHttpClient=${activity.okHttpClient != null} " +
            "providerManager=${activity.providerManager != null} prefsHolder=${activity.prefsHolder != null}")
        println("playbackFinished: ${activity.playbackFinished.value}")
        val provider = ViewModelProvider(activity)
        @Suppress("UNCHECKED_CAST")
        for (name in ActivityComponentImpl.VIEW_MODELS) println("view model: " + provider[Class.forName(name) as Class<ViewModel>])
    }
}
