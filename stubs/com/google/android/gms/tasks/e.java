// Stands in for Play services' OnFailureListener, which the compiled app names com.google.android.gms.tasks.e.
package com.google.android.gms.tasks;

public interface e {
  void w(Exception exception);
}
