/*
 * Serves as the edit block of a preferences write and stores one string setting chosen by an
 * action number.
 */
package com.app.mlounge

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlin.coroutines.Continuation

/** Writes [value] under the setting of [action] (4 to 12) inside a settings edit. */
class PrefsWriteLambda(val action: Int, val value: String, completion: Continuation<*>?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(p1: MutablePreferences) {
        // An action outside 4 to 12 throws before anything is written, so the edit stores nothing.
        val name = when (action) {
            4 -> "download_location"
            5 -> "adult_enabled"
            6 -> "trakt_token"
            7 -> "simkl_token"
            8 -> "api_url"
            9 -> "trakt_url"
            10 -> "simkl_url"
            11 -> "stream_url"
            12 -> "key_bindings"
            else -> throw AssertionError(action)
        }
        // Every setting, adult_enabled included, is stored under a string key, which is the key
        // type PrefsStore.get reads. adult_enabled counts as on only when the value is exactly
        // "true".
        p1[stringPreferencesKey(name)] = value
    }
}
