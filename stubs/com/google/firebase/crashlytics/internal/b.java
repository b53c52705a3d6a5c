// Stands in for Crashlytics' Logger, which the compiled app names com.google.firebase.crashlytics.internal.b.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class b {
  public static final b a = new b();

  /**
   * Always logs here; Crashlytics' Logger drops debug lines unless that level is enabled.
   */
  public void b(String message) {
    Log.d("FirebaseCrashlytics", message);
  }

  public void d(Throwable throwable, String message) {
    Log.w("FirebaseCrashlytics", message, throwable);
  }
}
