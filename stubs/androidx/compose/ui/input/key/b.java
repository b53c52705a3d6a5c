// Stands in for Compose's KeyEvent, which the compiled app names androidx.compose.ui.input.key.b; a is the Android key event.
package androidx.compose.ui.input.key;

public final class b {
  public final android.view.KeyEvent a;

  public b(android.view.KeyEvent event) {
    a = event;
  }
}
