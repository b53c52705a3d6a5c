// Stands in for DataTransport's TransportContext: a backend name, a priority and extras.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

public final class TransportContext {
  public final String backendName;
  public final Priority priority;
  public final byte[] extras;

  TransportContext(String backendName, Priority priority, byte[] extras) {
    this.backendName = backendName;
    this.priority = priority;
    this.extras = extras;
  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    private String backendName;
    private Priority priority = Priority.DEFAULT;
    private byte[] extras;

    /**
     * A null priority is stored here, unlike the AutoValue-built DataTransport builder, which
     * throws NullPointerException for it.
     */
    public Builder setBackendName(String name) {
      if (name == null) {
        throw new NullPointerException("Null backendName");
      }
      backendName = name;
      return this;
    }

    public Builder setPriority(Priority priority) {
      this.priority = priority;
      return this;
    }

    public Builder setExtras(byte[] extras) {
      this.extras = extras;
      return this;
    }

    public TransportContext build() {
      if (backendName == null) {
        throw new IllegalStateException("Missing required properties: backendName");
      }
      return new TransportContext(backendName, priority, extras);
    }
  }
}
