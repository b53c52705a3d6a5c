// Stands in for Compose's ComposableLambda, which the compiled app names androidx.compose.runtime.internal.q: invoking it runs its content with a composer.
package androidx.compose.runtime.internal

import androidx.compose.runtime.Composer

class q(val tracked: Boolean, val key: Int, val block: Any) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = (block as (Composer, Int) -> Unit)(composer, changed)
}
