/*
 * A fun interface, so a Kotlin lambda can be passed wherever this callback is expected.
 */
package com.app.mlounge.ui.screens.livetv

/** What the live TV screen does with a resolved channel: play [url] with [headers]. */
fun interface LiveTvStreamCallback {
    fun invoke(url: String, name: String, headers: Map<String, String>, extra: String)
}
