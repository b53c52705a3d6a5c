/*
 * Holds one process-wide MutableStateFlow of any type, starting at null.
 */
package com.app.mlounge.util

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide state that screens follow; a change asks them to load their data again. */
object StateHolder {
    val state = MutableStateFlow<Any?>(null)
}
