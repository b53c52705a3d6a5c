/*
 * Runs one preference write action for the given key inside a DataStore edit, using the context
 * held by the settings view model's prefs.
 */
package com.app.mlounge.ui.viewmodel

import androidx.datastore.preferences.core.edit
import com.app.mlounge.PrefsWriteLambda
import com.app.mlounge.data.local.prefs.PrefsStore

class LoadPrefLambda(
    private val lambdaId: Int,
    private val viewModel: SettingsViewModel,
    private val key: String
) {
    /**
     * Suspends until the edit completes; for example, lambdaId 3 passes action 7 and lambdaId 9
     * passes action 12.
     */
    suspend fun invoke() {
        viewModel.prefs.context.let { ctx ->
            // Ids 0..7 select write actions 4..11; any other id selects action 12.
            PrefsStore.dataStore(ctx).edit(
                PrefsWriteLambda(if (this.lambdaId in 0..7) this.lambdaId + 4 else 12, this.key, null)
            )
        }
    }
}
