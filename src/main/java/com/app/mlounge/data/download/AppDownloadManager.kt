/*
 * Starts the storage check on the IO dispatcher as soon as the manager is constructed.
 */
package com.app.mlounge.data.download

import android.content.Context
import com.app.mlounge.data.local.dao.DownloadDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The download manager. When created, it reconciles the download rows with the files in storage, in the background. */
class AppDownloadManager(context: Context, downloadDao: DownloadDao, userPreferencesManager: UserPreferencesManager) {
    /**
     * The scope exists only for this job, and this class never cancels it. Callers can join or
     * cancel reconcileJob to wait for the check or stop it.
     */
    val reconcileJob = CoroutineScope(Dispatchers.IO).launch { reconcileStorage(context, downloadDao, userPreferencesManager) }
}
