// Stands in for shared content lambdas that the compiled app names androidx.compose.foundation.text.selection.u (variants 1 and 2): each draws one text.
package androidx.compose.foundation.text.selection

import androidx.compose.runtime.t

class u(val variant: Int) : (t, Int) -> Unit {
    override fun invoke(composer: t, changed: Int) = composer.text(
        when (variant) {
            1 -> "Loading…"
            2 -> "No results"
            else -> throw AssertionError(variant)
        }
    )
}
