package com.app.mlounge.ui.screens.player

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.mlounge.data.local.dao.WatchProgressDao
import com.app.mlounge.data.local.prefs.PrefsHolder
import com.app.mlounge.data.remote.ntv.NtvClient
import com.app.mlounge.data.repository.ContentRepository
import okhttp3.OkHttpClient

/** The player's ViewModel; SwitchingProvider builds it, no job reads it yet. */
class PlayerViewModel(watchProgressDao: WatchProgressDao, contentRepository: ContentRepository, prefs: PrefsHolder,
    ntvClient: NtvClient, client: OkHttpClient, application: Application) : AndroidViewModel(application)
