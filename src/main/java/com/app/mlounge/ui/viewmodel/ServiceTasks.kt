/*
 * Suspend blocks that each record their running Job in a ServicesViewModel field and then fill one
 * state from a services GET through fill, passing the state class's constructor as the factory.
 */
package com.app.mlounge.ui.viewmodel

import android.net.Uri
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Loads service [code] (1 to 12): GET services/{code} into listState; its job is listJob. */
class ServiceLoadTask(val viewModel: ServicesViewModel, completion: Continuation<*>?, val code: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Codes outside 1 to 12, such as 0 or 13, throw AssertionError before any job or state
        // changes.
        if (code !in 1..12) throw AssertionError(code)
        viewModel.listJob = p1.coroutineContext[Job]
        viewModel.fill(viewModel.listState, "services/$code", ::ServiceListState)
    }
}

/** Target 0 fills statusState, 1 detailState, 2 infoState from GET services/status, detail or info?q=[text]. */
class ServiceQueryTask(val target: Int, val viewModel: ServicesViewModel, val text: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val job = p1.coroutineContext[Job]
        // Encoding turns the text "a b" into q=a%20b.
        val query = "?q=" + Uri.encode(text)
        // An unknown target throws AssertionError before any job field or state changes.
        when (target) {
            0 -> { viewModel.statusJob = job; viewModel.fill(viewModel.statusState, "services/status$query", ::ServiceStatusState) }
            1 -> { viewModel.detailJob = job; viewModel.fill(viewModel.detailState, "services/detail$query", ::ServiceDetailState) }
            2 -> { viewModel.infoJob = job; viewModel.fill(viewModel.infoState, "services/info$query", ::ServiceInfoState) }
            else -> throw AssertionError(target)
        }
    }
}

/** Opens [item] of [service]: GET services/{service}/{item} into detailState; its job is detailJob. */
class ServiceDetailTask(val viewModel: ServicesViewModel, val service: String, val item: String, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // Shares detailJob and detailState with query target 1, so whichever runs last sets both.
        viewModel.detailJob = p1.coroutineContext[Job]
        // Each part is encoded on its own, so item "x/y" becomes x%2Fy and can't add a path
        // segment.
        viewModel.fill(viewModel.detailState, "services/${Uri.encode(service)}/${Uri.encode(item)}", ::ServiceDetailState)
    }
}
