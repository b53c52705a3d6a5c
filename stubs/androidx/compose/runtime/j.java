// Stands in for Compose's updateChangedFlags, which the compiled app names androidx.compose.runtime.j.v: returns the flags.
package androidx.compose.runtime;

public final class j {
  public static int v(int flags) {
    return flags;
  }
}
