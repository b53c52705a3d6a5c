package com.app.mlounge.ui.screens.services

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.ServiceDetailTask
import com.app.mlounge.ui.viewmodel.ServicesViewModel
import kotlinx.coroutines.launch

/**
 * kind 0 composes ServicesScreen with p1 as its Composer. kind 1 casts both arguments to String and launches
 * ServiceDetailTask with them.
 */
class ServiceEffectAction : (Any?, Any?) -> Unit {
    val kind: Int
    val viewModel: ServicesViewModel

    /**
     * This constructor gives kind 1, so both arguments must be Strings or the cast throws.
     */
    constructor(viewModel: ServicesViewModel) {
        kind = 1
        this.viewModel = viewModel
    }

    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> ServicesScreen(viewModel, p1 as Composer, updateChangedFlags(1))
            else -> viewModel.viewModelScope.launch(block = ServiceDetailTask(viewModel, p1 as String, p2 as String, null))
        }
    }

    // The Int argument only selects this constructor; the instance always recomposes the screen.
    constructor(viewModel: ServicesViewModel, marker: Int) {
        kind = 0
        this.viewModel = viewModel
    }
}
