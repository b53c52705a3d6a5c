/*
 * Carries the state of `LiveTvViewModel.resolveEntries` across suspensions, holding its loop state
 * in fields: an iterator, a destination collection, the current element, an index, a count and a
 * flag. Each resumption stores the result, sets the sign bit of label and calls resolveEntries
 * again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.app.mlounge.ui.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResolveContinuation(val owner: LiveTvViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedItem: Any? = null
    var savedResult: Any? = null
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var savedFlag: Int = 0
    @JvmField
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    var savedName: String? = null
    var savedList: List<*>? = null
    var savedOwner: Any? = null
    var savedSource: Any? = null
    var savedTarget: Any? = null
    var destination: Collection<*>? = null
    var savedElement: Any? = null
    var iterator: Iterator<*>? = null
    var savedValue: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.resolveEntries(null, this)
    }
}
