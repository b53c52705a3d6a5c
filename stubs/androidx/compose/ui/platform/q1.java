// Stands in for Compose's keyboard controller, which the compiled app names androidx.compose.ui.platform.q1; a() hides the keyboard.
package androidx.compose.ui.platform;

public final class q1 implements r2 {
  public boolean visible = true;

  public void a() {
    visible = false;
  }
}
