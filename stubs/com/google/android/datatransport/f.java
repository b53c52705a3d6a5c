// Stands in for DataTransport's Transformer, which the compiled app names com.google.android.datatransport.f.
package com.google.android.datatransport;

public interface f {
  Object apply(Object value);
}
