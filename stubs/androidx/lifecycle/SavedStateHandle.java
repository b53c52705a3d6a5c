// Stands in for lifecycle's SavedStateHandle: the values it starts with.
package androidx.lifecycle;

import android.os.Bundle;

public final class SavedStateHandle {
  private final Bundle values;

  public SavedStateHandle(Bundle values) {
    this.values = values == null ? new Bundle() : values;
  }

  /**
   * No set(), unlike lifecycle's.
   */
  public Object get(String key) {
    return values.get(key);
  }
}
