@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.app.mlounge.ui.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchAnimeContinuation(val owner: SearchViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedValue: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Each resume stores the outcome and re-enters searchAnime with this continuation and a
        // null first argument.
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.searchAnime(null, this)
    }
}
