// Stands in for Compose's Composer: it keeps what the last composition drew.
package androidx.compose.runtime

class Composer {
    /** The texts drawn, in order. */
    val texts = mutableListOf<String>()
    /** The callbacks handed to the controls, by control name. */
    val controls = linkedMapOf<String, Any>()
    /** The restart lambda of the last scope: invoke(composer, changed) composes it again. */
    var restart: ((Any?, Any?) -> Unit)? = null

    /** A new composition of the scope: what the last one drew is gone. */
    fun startRestartGroup() {
        // Unlike Compose's startRestartGroup, this takes no group key.
        texts.clear()
        controls.clear()
    }

    fun text(text: String) {
        texts += text
    }

    fun control(name: String, callback: Any) {
        controls[name] = callback
    }

    fun updateScope(block: (Any?, Any?) -> Unit) {
        restart = block
    }
}
