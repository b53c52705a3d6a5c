// Stands in for Crashlytics' report with its session id and file, which the compiled app names com.google.firebase.crashlytics.internal.common.b.
package com.google.firebase.crashlytics.internal.common;

import java.io.File;

public final class b {
  public final String b;
  public final File c_2;

  public b(String sessionId, File file) {
    b = sessionId;
    c_2 = file;
  }
}
