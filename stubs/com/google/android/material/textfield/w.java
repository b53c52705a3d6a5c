// Stands in for the callback interface that the compiled app names com.google.android.material.textfield.w.
package com.google.android.material.textfield;

public interface w {
  void b(Exception exception);
}
