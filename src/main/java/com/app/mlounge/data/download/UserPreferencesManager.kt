/*
 * Exposes the download location setting from the shared settings store as a flow.
 */
package com.app.mlounge.data.download

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import com.app.mlounge.data.local.prefs.PrefsStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The download settings: [downloadLocationConfig] is the `download_location` setting, null when unset. */
class UserPreferencesManager(context: Context) {
    /**
     * Emits on every change to any setting, so the same location can repeat. The key is the one
     * that PrefsWriteLambda action 4 writes.
     */
    val downloadLocationConfig: Flow<String?> =
        PrefsStore.dataStore(context).data.map { it[stringPreferencesKey("download_location")] }
}
