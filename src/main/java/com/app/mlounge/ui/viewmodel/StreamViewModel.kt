/*
 * Builds one stream producer from the screen's saved arguments when the ViewModel is created and
 * runs it in viewModelScope, so the search stops when the ViewModel is cleared. Each event the
 * producer sends replaces the value of state, which the screen reads. An error the producer throws
 * also ends up in state, as a StreamException.
 */
package com.app.mlounge.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.download.AppDownloadManager
import com.app.mlounge.data.local.prefs.PrefsHolder
import com.app.mlounge.data.repository.AnikotoRepository
import com.app.mlounge.data.repository.ChqStreamProducer
import com.app.mlounge.data.repository.ContentRepository
import com.app.mlounge.data.repository.StreamException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient

/**
 * Finds a stream for the content in its SavedStateHandle (contentType, contentId, season, episode, title, query) as soon
 * as it is made; [state] holds the producer's latest event.
 */
class StreamViewModel(context: Context, contentRepository: ContentRepository, prefs: PrefsHolder,
    downloadManager: AppDownloadManager, client: OkHttpClient, savedStateHandle: SavedStateHandle) : ViewModel() {
    /**
     * Null until the first event arrives; afterwards it holds only the latest event, so earlier
     * attempts are overwritten.
     */
    val state = MutableStateFlow<Any?>(null)

    init {
        // Missing arguments become an empty string or 0, except title, which stays null.
        val producer = ChqStreamProducer(AnikotoRepository(client, context),
            savedStateHandle.get("contentType") as String? ?: "", savedStateHandle.get("contentId") as String? ?: "",
            savedStateHandle.get("season") as Int? ?: 0, savedStateHandle.get("episode") as Int? ?: 0,
            savedStateHandle.get("title") as String?, savedStateHandle.get("query") as String? ?: "")
        viewModelScope.launch {
            // catch sits before collect, so a failure becomes one last event instead of cancelling
            // the scope; the message falls back to toString when it is null.
            channelFlow<Any> { with(producer) { produceStreams() } }
                .catch { emit(StreamException(it.message ?: it.toString())) }
                .collect { state.value = it }
        }
    }
}
