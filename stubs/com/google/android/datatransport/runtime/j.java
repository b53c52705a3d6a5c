// Stands in for TransportContext.Builder, which the compiled app names com.google.android.datatransport.runtime.j.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.util.a;

public final class j {
  private String backendName;
  public a.Priority i = a.Priority.DEFAULT;
  public byte[] e_2;

  public j k(String name) {
    if (name == null) {
      throw new NullPointerException("Null backendName");
    }
    backendName = name;
    return this;
  }

  public k a() {
    if (backendName == null) {
      throw new IllegalStateException("Missing required properties: backendName");
    }
    return new k(backendName, i, e_2);
  }
}
