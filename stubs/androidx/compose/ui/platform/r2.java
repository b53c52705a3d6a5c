// Stands in for Compose's SoftwareKeyboardController, which the compiled app names androidx.compose.ui.platform.r2.
package androidx.compose.ui.platform;

/**
 * SoftwareKeyboardController declares show and hide; this has neither.
 */
public interface r2 {
}
