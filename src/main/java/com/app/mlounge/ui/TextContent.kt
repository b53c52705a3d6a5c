/*
 * Wraps a fixed string as content that emits it through the composer.
 */
package com.app.mlounge.ui

import androidx.compose.runtime.Composer

/** Content that draws one text. */
class TextContent(val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = composer.text(text)
}
