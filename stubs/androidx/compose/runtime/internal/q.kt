// Stands in for Compose's ComposableLambda, which the compiled app names androidx.compose.runtime.internal.q: invoking it runs its content with a composer.
package androidx.compose.runtime.internal

import androidx.compose.runtime.t

class q(val tracked: Boolean, val key: Int, val block: Any) : (t, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: t, changed: Int) = (block as (t, Int) -> Unit)(composer, changed)
}
