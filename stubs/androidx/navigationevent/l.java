// Stands in for Dagger's Preconditions.checkNotNullFromProvides, which the compiled app names androidx.navigationevent.l.
package androidx.navigationevent;

public final class l {
  public static void i(Object value) {
    if (value == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
  }
}
