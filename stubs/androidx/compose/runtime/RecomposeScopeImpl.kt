// Stands in for Compose's updateChangedFlags: returns the flags.
package androidx.compose.runtime

fun updateChangedFlags(flags: Int): Int = flags
