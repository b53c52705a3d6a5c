@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.app.mlounge.ui.viewmodel

import kotlin.coroutines.jvm.internal.ContinuationImpl

class StateContinuation(
    val `owner`: UpdateRepository,
    continuation: ContinuationImpl
) : ContinuationImpl(continuation) {
    public var savedState: Any? = null
    public var savedValue: Any? = null
    @JvmField
    public var result: Result<Any?> = Result.success(null)

    public var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Stored before calling load, which receives this continuation and can read the resumed
        // outcome from it.
        this.result = result
        // Sets the sign bit so the owner resumes its state machine instead of starting over.
        val currLabel: Int = label
        // Label 2 becomes -2147483646, and the low bits still hold the resume point.
        label = currLabel or Integer.MIN_VALUE
        return owner.load(null, this)
    }
}
