/*
 * Wraps a flow so that its collectors skip consecutive equal values.
 */
package com.app.mlounge.data.local.prefs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/** The state of [source]: variant 9 emits each value that differs from the one before. */
class ProgressStateHolder(val source: Flow<Any?>, val variant: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Checked when collection starts, so a wrong variant throws before the source runs. With
        // variant 9, the source values 1, 1, 2 are emitted as 1, 2.
        if (variant != 9) throw AssertionError(variant)
        source.distinctUntilChanged().collect(collector)
    }
}
