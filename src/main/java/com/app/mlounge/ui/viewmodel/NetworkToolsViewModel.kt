/*
 * Looks up the public IP on the IO dispatcher and publishes it in publicIp; PublicIpFetcher is
 * another name for the same class.
 */
package com.app.mlounge.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.data.local.prefs.PrefsHolder
import com.app.mlounge.data.repository.ContentRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The network tools screen's ViewModel is the one that looks up the public IP. */
typealias PublicIpFetcher = NetworkToolsViewModel

class NetworkToolsViewModel(val prefs: PrefsHolder, contentRepository: ContentRepository, val client: okhttp3.OkHttpClient) : ViewModel() {
    /** The public IP that the last lookup found, or null. */
    val publicIp = MutableStateFlow<String?>(null)

    /**
     * Each call starts a separate lookup, and the last one to finish sets publicIp.
     */
    fun fetchPublicIp() = viewModelScope.launch(Dispatchers.IO) {
        // Any exception from the lookup sets publicIp to null, replacing an earlier address.
        publicIp.value = try { FetchPublicIpLambda(this@NetworkToolsViewModel)() } catch (e: Exception) { null }
    }
}
