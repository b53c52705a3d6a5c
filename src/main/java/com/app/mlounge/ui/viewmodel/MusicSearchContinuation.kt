/*
 * Keeps the state of `SearchViewModel.searchMusic` across its suspensions, holding two search
 * responses and a saved value, and on resumption records the result and hands itself back to
 * searchMusic.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.remote.model.MusicSearchResponse
import kotlin.coroutines.jvm.internal.ContinuationImpl

class MusicSearchContinuation(val owner: SearchViewModel, completion: ContinuationImpl?) :
    ContinuationImpl(completion) {
    var savedValue: Any? = null
    var firstResponse: MusicSearchResponse? = null
    var secondResponse: MusicSearchResponse? = null
    @JvmField
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE sets only the sign bit and leaves the lower bits as they were;
        // for example, 2 becomes 0x80000002.
        this.label = this.label or Int.MIN_VALUE
        return owner.searchMusic(null, this)
    }
}
