package com.app.mlounge.ui

import androidx.compose.runtime.t

/** Content that draws one text. */
class TextContent(val text: String) : (t, Int) -> Unit {
    override fun invoke(composer: t, changed: Int) = composer.text(text)
}
