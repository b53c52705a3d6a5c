// Stands in for the helper that DelegateFactory.setDelegate throws through, named org.mozilla.javascript.c.
package org.mozilla.javascript;

public final class c {
  public static void a() {
    throw new IllegalStateException();
  }
}
