// Stands in for the check helper that Hilt's SavedStateHandleHolder throws through, named okhttp3.b.
package okhttp3;

public final class b {
  public static void h(String message) {
    throw new IllegalStateException(message);
  }
}
