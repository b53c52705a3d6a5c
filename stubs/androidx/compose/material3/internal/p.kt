// Stands in for the combine transform that the compiled app names androidx.compose.material3.internal.p (variant 3, 1): emits the latest values as a list.
package androidx.compose.material3.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

class p(val variant: Int, val arity: Int, completion: Continuation<*>?) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    override suspend fun invoke(p1: FlowCollector<Any?>, p2: Array<Any?>) {
        if (variant != 3) throw AssertionError(variant)
        p1.emit(p2.toList())
    }
}
