// Stands in for Guava's Supplier, which the compiled app names com.google.common.base.q.
package com.google.common.base;

public interface q {
  Object get();
}
