package com.app.mlounge.data.repository

import kotlin.coroutines.Continuation

/** Pairs the continue-watching rows with the watch_progress rows. */
class CombineProgressFlow(val owner: CombinedProgressRepository, completion: Continuation<*>?) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = Pair(p1, p2)
}
