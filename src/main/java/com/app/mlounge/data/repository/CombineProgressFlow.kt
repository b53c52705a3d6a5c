/*
 * Function objects for kotlinx combine: one pairs the two latest values, one sizes the slot array
 * to the number of flows, and one turns the slots into a list.
 */
package com.app.mlounge.data.repository

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Pairs the continue-watching rows with the watch_progress rows. */
class CombineProgressFlow(val owner: CombinedProgressRepository, completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = Pair(p1, p2)
}

/** combine's array factory: one slot per flow. */
class CombineArrayFactory(val flows: Array<Flow<*>>) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = arrayOfNulls(flows.size)
}

/** combine's transform: emits the latest values as a list. */
class CombineToList : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * toList copies the array, so later slot updates don't alter a list that was already emitted.
     */
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Array<Any?>) = p1.emit(p2.toList())
}
