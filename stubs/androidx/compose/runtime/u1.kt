// Stands in for the array factory that the compiled app names androidx.compose.runtime.u1 (variant 1: one slot per flow).
package androidx.compose.runtime

import kotlinx.coroutines.flow.Flow

class u1(val flows: Array<Flow<*>>, val variant: Int) : () -> Array<Any?> {
    override fun invoke(): Array<Any?> = if (variant == 1) arrayOfNulls(flows.size) else throw AssertionError(variant)
}
