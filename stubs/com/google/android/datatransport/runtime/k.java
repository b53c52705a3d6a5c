// Stands in for DataTransport's TransportContext, which the compiled app names com.google.android.datatransport.runtime.k.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.util.a;

public final class k {
  public final String backendName;
  public final a.Priority priority;
  public final byte[] extras;

  k(String backendName, a.Priority priority, byte[] extras) {
    this.backendName = backendName;
    this.priority = priority;
    this.extras = extras;
  }

  public static j a() {
    return new j();
  }
}
