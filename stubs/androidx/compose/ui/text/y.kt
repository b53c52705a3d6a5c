// Stands in for shared content lambdas that the compiled app names androidx.compose.ui.text.y (variants 25 and 26): each draws one text.
package androidx.compose.ui.text

import androidx.compose.runtime.t

class y(val variant: Int) : (t, Int) -> Unit {
    override fun invoke(composer: t, changed: Int) = composer.text(
        when (variant) {
            25 -> "Retry"
            26 -> "Cancel"
            else -> throw AssertionError(variant)
        }
    )
}
