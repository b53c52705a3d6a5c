/*
 * Creates the settings DataStore lazily and shares that one instance. get reads one snapshot of a
 * string setting.
 */
package com.app.mlounge.data.local.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import java.io.File
import kotlinx.coroutines.flow.first

/** The app's one settings store (a preferences DataStore), one instance per process. */
object PrefsStore {
    private var store: DataStore<Preferences>? = null

    /**
     * Synchronized so that concurrent first calls can't create two stores over the same file,
     * which DataStore doesn't allow.
     */
    @JvmStatic
    @Synchronized
    fun dataStore(ctx: Context): DataStore<Preferences> = store ?: PreferenceDataStoreFactory.create {
        // Built from the application context's files dir, so any Context passed in leads to the
        // same file.
        File(ctx.applicationContext.filesDir, "datastore/settings.preferences_pb")
    }.also { store = it }

    /** The current value of setting [name], or null when it is unset. */
    suspend fun get(ctx: Context, name: String): String? = dataStore(ctx).data.first()[stringPreferencesKey(name)]
}
