// Stands in for Hilt's ActivityRetainedComponentViewModel.
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.ViewModel;

import com.app.mlounge.RetainedComponentImpl;

/**
 * Has no onCleared here; Hilt's version dispatches cleared callbacks to the retained lifecycle.
 */
public final class ActivityRetainedComponentViewModel extends ViewModel {
  public final RetainedComponentImpl component;
  public final SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentViewModel(RetainedComponentImpl component, SavedStateHandleHolder savedStateHandleHolder) {
    this.component = component;
    this.savedStateHandleHolder = savedStateHandleHolder;
  }
}
