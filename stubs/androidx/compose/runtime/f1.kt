// Stands in for Compose's MutableState, which the compiled app names androidx.compose.runtime.f1.
package androidx.compose.runtime

/**
 * A plain property: writes notify no snapshot observers.
 */
class f1<T>(var value: T)
