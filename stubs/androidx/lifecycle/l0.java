// Stands in for SavedStateHandle, which the compiled app names androidx.lifecycle.l0.
package androidx.lifecycle;

import android.os.Bundle;

public final class l0 {
  private final Bundle values;

  public l0(Bundle values) {
    this.values = values == null ? new Bundle() : values;
  }

  public Object b(String key) {
    return values.get(key);
  }
}
