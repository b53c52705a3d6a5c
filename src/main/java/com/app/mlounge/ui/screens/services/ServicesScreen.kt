/*
 * Each state is drawn through its toString, so the screen shows the data class's text form, e.g.
 * ServiceListState(loading=true, items=[], error=null).
 */
package com.app.mlounge.ui.screens.services

import androidx.compose.runtime.Composer
import com.app.mlounge.ui.viewmodel.ServicesViewModel

/**
 * The services screen, in the form that ServiceEffectAction calls: it draws the four states, hands its controls
 * (load0..load15, query0..query2, open) to the composer and leaves itself as the restart lambda.
 */
fun ServicesScreen(viewModel: ServicesViewModel, composer: Composer, changed: Int) {
    composer.startRestartGroup()
    composer.text(viewModel.listState.value.toString())
    composer.text(viewModel.detailState.value.toString())
    composer.text(viewModel.infoState.value.toString())
    composer.text(viewModel.statusState.value.toString())
    // Each control gets its own action object built with its index, so kinds 0 to 15 reach
    // ServiceLoadAction unchanged.
    for (kind in 0..15) composer.control("load$kind", ServiceLoadAction(viewModel, kind))
    for (kind in 0..2) composer.control("query$kind", ServiceQueryAction(viewModel, kind))
    composer.control("open", ServiceEffectAction(viewModel))
    // The restart lambda is built with this call's changed value.
    composer.updateScope(ServiceEffectAction(viewModel, changed))
}
