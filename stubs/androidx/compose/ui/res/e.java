// Stands in for the exception that the compiled app names androidx.compose.ui.res.e.
package androidx.compose.ui.res;

public final class e extends RuntimeException {
  public final int variant;

  public e(String message, int variant) {
    super(message);
    this.variant = variant;
  }
}
