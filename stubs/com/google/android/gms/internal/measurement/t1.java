// Stands in for the exception that the compiled app names com.google.android.gms.internal.measurement.t1.
package com.google.android.gms.internal.measurement;

public final class t1 extends Exception {
  public t1(String message) {
    super(message);
  }
}
