/*
 * Launches ServiceQueryTask with the received string on each call, choosing its first argument by
 * kind: 0 passes 1, 1 passes 2, and any other kind passes 0; no earlier task is cancelled.
 */
package com.app.mlounge.ui.screens.services

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ServiceQueryTask
import com.app.mlounge.ui.viewmodel.ServicesViewModel
import kotlinx.coroutines.launch

class ServiceQueryAction(
    val viewModel: ServicesViewModel,
    val kind: Int
) : (String) -> Unit {
    override fun invoke(p1: String) {
        when (kind) {
            0 -> viewModel.viewModelScope.launch(block = ServiceQueryTask(1, viewModel, p1, null))
            1 -> viewModel.viewModelScope.launch(block = ServiceQueryTask(2, viewModel, p1, null))
            else -> viewModel.viewModelScope.launch(block = ServiceQueryTask(0, viewModel, p1, null))
        }
    }
}
