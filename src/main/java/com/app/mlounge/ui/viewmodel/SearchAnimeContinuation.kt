/*
 * Keeps one saved value for `SearchViewModel.searchAnime` across suspension; on resumption it
 * records the result, sets the sign bit of label and passes itself back to searchAnime.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.app.mlounge.ui.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchAnimeContinuation(val owner: SearchViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedValue: Any? = null
    @JvmField
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.searchAnime(null, this)
    }
}
