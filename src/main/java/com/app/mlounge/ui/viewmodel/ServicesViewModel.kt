/*
 * Holds four independent states for the services screen, each paired with a Job field that the
 * tasks set, and one generic fill for all of them. The four state classes share one shape, so fill
 * takes a constructor reference to build the right one.
 */
package com.app.mlounge.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.app.mlounge.CinemaHQApp
import com.app.mlounge.data.remote.apiGet
import com.app.mlounge.data.remote.titles
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The defaults are idle: not loading, no items and no error.
 */
data class ServiceListState(val loading: Boolean = false, val items: List<String> = emptyList(), val error: String? = null)

data class ServiceDetailState(val loading: Boolean = false, val items: List<String> = emptyList(), val error: String? = null)

data class ServiceInfoState(val loading: Boolean = false, val items: List<String> = emptyList(), val error: String? = null)

data class ServiceStatusState(val loading: Boolean = false, val items: List<String> = emptyList(), val error: String? = null)

/** The services screen's ViewModel: four states that GETs of the content API at `api_url` fill. */
class ServicesViewModel(app: Application) : AndroidViewModel(app) {
    val client = (app as CinemaHQApp).okHttpClient
    val listState = MutableStateFlow(ServiceListState())
    val detailState = MutableStateFlow(ServiceDetailState())
    val infoState = MutableStateFlow(ServiceInfoState())
    val statusState = MutableStateFlow(ServiceStatusState())
    var listJob: Job? = null
    var detailJob: Job? = null
    var infoJob: Job? = null
    var statusJob: Job? = null

    /** GET [path] into [state]: loading, then its "items" or the error. A cancelled run leaves the state alone. */
    suspend fun <S> fill(state: MutableStateFlow<S>, path: String, make: (Boolean, List<String>, String?) -> S) {
        // The loading state also clears earlier items and error.
        state.value = make(true, emptyList(), null)
        state.value = try {
            make(false, client.apiGet(getApplication(), path).optJSONArray("items").titles(), null)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // The exception message is used, or toString when the message is null.
            make(false, emptyList(), e.message ?: e.toString())
        }
    }
}
