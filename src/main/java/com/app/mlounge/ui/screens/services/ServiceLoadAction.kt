/*
 * Maps each kind to one action on the services view model. Kinds 4, 7 and 12, and every value
 * outside 0 to 14, cancel one job (list, detail, info or status) if it is present, then replace
 * its state with a newly built default. All other kinds launch ServiceLoadTask in viewModelScope
 * with a different number as its last argument. Launches keep no job reference and cancel nothing,
 * so each invocation starts its own task.
 */
package com.app.mlounge.ui.screens.services

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ServiceDetailState
import com.app.mlounge.ui.viewmodel.ServiceInfoState
import com.app.mlounge.ui.viewmodel.ServiceListState
import com.app.mlounge.ui.viewmodel.ServiceLoadTask
import com.app.mlounge.ui.viewmodel.ServiceStatusState
import com.app.mlounge.ui.viewmodel.ServicesViewModel
import kotlinx.coroutines.launch

class ServiceLoadAction(
    val viewModel: ServicesViewModel,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Kind and task number differ, so kind 0 passes 6; keep this table in step with
            // ServiceLoadTask.
            0 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 6))
            1 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 4))
            2 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 7))
            3 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 9))
            // The cancel is skipped when listJob is null, but the state is reset either way.
            4 -> { viewModel.listJob?.cancel(); viewModel.listState.value = ServiceListState() }
            5 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 1))
            6 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 10))
            7 -> { viewModel.detailJob?.cancel(); viewModel.detailState.value = ServiceDetailState() }
            8 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 5))
            9 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 3))
            10 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 2))
            11 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 12))
            12 -> { viewModel.infoJob?.cancel(); viewModel.infoState.value = ServiceInfoState() }
            13 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 8))
            14 -> viewModel.viewModelScope.launch(block = ServiceLoadTask(viewModel, null, 11))
            else -> { viewModel.statusJob?.cancel(); viewModel.statusState.value = ServiceStatusState() }
        }
    }
}
