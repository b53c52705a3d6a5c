// Stands in for Hilt's ActivityRetainedComponentManager.
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.app.mlounge.AppComponentImpl;
import com.app.mlounge.RetainedComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

public final class ActivityRetainedComponentManager {
  /** Marks the component that builds activity-retained components. */
  public interface ActivityRetainedComponentBuilderEntryPoint {
  }

  public final ViewModelStoreOwner viewModelStoreOwner;
  public final Context context;

  public ActivityRetainedComponentManager(ViewModelStoreOwner viewModelStoreOwner, Context context) {
    this.viewModelStoreOwner = viewModelStoreOwner;
    this.context = context;
  }

  /** The provider of the retained ViewModel that outlives configuration changes. */
  public static ViewModelProvider getViewModelProvider(ViewModelStoreOwner owner, Context context) {
    AppComponentImpl app = (AppComponentImpl) ((GeneratedComponentManager<?>) context.getApplicationContext()).generatedComponent();
    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> type) {
        // CreationExtras are ignored here, so the holder's extras stay null; Hilt builds its
        // holder from the extras it receives.
        return type.cast(new ActivityRetainedComponentViewModel(new RetainedComponentImpl(app), new SavedStateHandleHolder(true)));
      }
    };
    return new ViewModelProvider(owner, factory);
  }
}
