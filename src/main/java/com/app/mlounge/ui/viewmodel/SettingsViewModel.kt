/*
 * Exposes the saved key bindings as a StateFlow mapped from the preferences DataStore, and runs
 * update checks on viewModelScope. Collection starts eagerly at creation, so keyBindings holds an
 * empty map only until the first stored value is read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.mlounge.ui.viewmodel

import android.app.Application
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.CinemaHQApp
import com.app.mlounge.data.local.prefs.PrefsHolder
import com.app.mlounge.data.local.prefs.PrefsStore
import com.app.mlounge.util.AppLog
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** The settings screen's ViewModel: [keyBindings] is the saved `key_bindings` JSON as a map of name to key code. */
class SettingsViewModel(app: Application) : AndroidViewModel(app) {
    val prefs: PrefsHolder = (app as CinemaHQApp).prefsHolder
    val updateRepository = UpdateRepository((app as CinemaHQApp).okHttpClient, app)

    val keyBindings: StateFlow<Map<String, Int>> = PrefsStore.dataStore(app).data.map { stored ->
        val json = JSONObject(stored[stringPreferencesKey("key_bindings")] ?: "{}")
        // Each key keeps its int value, e.g. {"a":1} gives a to 1; a value that can't be read as
        // an int makes getInt throw.
        json.keys().asSequence().associateWith { json.getInt(it) }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    /** Checks for a newer release; UpdateRepository.updateAvailable tells the answer, and a failed check leaves it unset. */
    fun checkForUpdate() = viewModelScope.launch {
        try {
            // load receives this coroutine's continuation: a result returned without suspending
            // comes back at once, and otherwise the coroutine resumes when load completes.
            suspendCoroutineUninterceptedOrReturn<Any?> { updateRepository.load(null, it as ContinuationImpl) }
        } catch (e: Exception) {
            AppLog.e("Update", "Update check failed: ${e.message}")
        }
    }
}
