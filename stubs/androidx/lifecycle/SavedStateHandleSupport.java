// Stands in for lifecycle's SavedStateHandleSupport: the key of the intent extras in a ViewModel's CreationExtras.
package androidx.lifecycle;

import android.os.Bundle;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleSupport {
  public static final CreationExtras.Key<Bundle> DEFAULT_ARGS_KEY = new CreationExtras.Key<Bundle>() {};
}
