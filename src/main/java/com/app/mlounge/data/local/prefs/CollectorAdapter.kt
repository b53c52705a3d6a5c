/*
 * Reshapes each row list from a flow before it reaches the collector.
 */
package com.app.mlounge.data.local.prefs

import kotlinx.coroutines.flow.FlowCollector

/** Hands each list on to [downstream]: variant 9 the rows as they are, variant 10 their count. */
class CollectorAdapter(val downstream: FlowCollector<Any?>, val variant: Int) : FlowCollector<Any?> {
    /**
     * variant is checked on each emit, so an unknown variant fails at the first value rather than
     * at construction.
     */
    override suspend fun emit(value: Any?) = downstream.emit(
        when (variant) {
            9 -> value
            // A value that isn't a List throws ClassCastException; a list of three rows emits 3.
            10 -> (value as List<*>).size
            else -> throw AssertionError(variant)
        }
    )
}
