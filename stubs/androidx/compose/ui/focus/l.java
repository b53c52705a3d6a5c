// Stands in for Compose's FocusManager, which the compiled app names androidx.compose.ui.focus.l.
package androidx.compose.ui.focus;

public interface l {
  boolean g(int direction, boolean force);
}
