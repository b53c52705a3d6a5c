// Stands in for Firebase's Lazy, which the compiled app names com.google.firebase.components.n: builds its value once, on the first get().
package com.google.firebase.components;

import java.util.function.Supplier;

public final class n {
  private final Supplier<?> supplier;
  private volatile Object value;

  public n(Supplier<?> supplier) {
    this.supplier = supplier;
  }

  public Object get() {
    // A supplier that returns null runs again on every get here, unlike Firebase's Lazy, which
    // keeps the first result.
    if (value == null) {
      synchronized (this) {
        if (value == null) {
          value = supplier.get();
        }
      }
    }
    return value;
  }
}
