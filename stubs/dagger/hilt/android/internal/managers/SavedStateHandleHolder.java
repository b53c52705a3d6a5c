// Stands in for Hilt's SavedStateHandleHolder.
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolder {
  /** True when the holder belongs to a ComponentActivity, so extras may be stored. */
  public final boolean componentActivity;
  public CreationExtras extras;

  public SavedStateHandleHolder(boolean componentActivity) {
    this.componentActivity = componentActivity;
  }
}
