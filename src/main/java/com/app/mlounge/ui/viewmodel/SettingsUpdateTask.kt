/*
 * Runs one settings write through LoadPrefLambda; a wrong variant fails only when invoked, with an
 * AssertionError carrying that variant.
 */
package com.app.mlounge.ui.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Variant 4 saves [value] as the key-bindings JSON (LoadPrefLambda id 8, the `key_bindings` setting). */
class SettingsUpdateTask(val viewModel: SettingsViewModel, val value: String, completion: Continuation<*>?, val variant: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        if (variant != 4) throw AssertionError(variant)
        LoadPrefLambda(8, viewModel, value).invoke()
    }
}
