// Stands in for the activity's default CreationExtras, which the compiled app names androidx.lifecycle.viewmodel.c; it carries the intent extras.
package androidx.lifecycle.viewmodel;

import android.os.Bundle;

public final class c extends CreationExtras {
  /** The key of the intent extras; ViewModelProvider copies the entry into the extras that it hands to a factory. */
  public static final Key<Bundle> a = new Key<Bundle>() {};

  public c(Bundle defaultArgs) {
    getMap$lifecycle_viewmodel_release().put(a, defaultArgs);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T> T get(Key<T> key) {
    return (T) getMap$lifecycle_viewmodel_release().get(key);
  }
}
