// Stands in for a shared content lambda that the compiled app names androidx.compose.foundation.contextmenu.b (variant 5): draws one text.
package androidx.compose.foundation.contextmenu

import androidx.compose.runtime.t

class b(val variant: Int) : (t, Int) -> Unit {
    override fun invoke(composer: t, changed: Int) = composer.text(if (variant == 5) "Copy" else throw AssertionError(variant))
}
