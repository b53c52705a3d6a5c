// Stands in for the exception that the compiled app names com.google.android.gms.internal.measurement.s1.
package com.google.android.gms.internal.measurement;

public final class s1 extends Exception {
}
