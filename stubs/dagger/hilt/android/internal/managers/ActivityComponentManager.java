// Stands in for Hilt's ActivityComponentManager.
package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;

import com.app.mlounge.ActivityComponentImpl;
import com.app.mlounge.AppComponentImpl;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.JvmClassMappingKt;

public final class ActivityComponentManager implements GeneratedComponentManager<Object> {
  public final ComponentActivity activity;
  public final ActivityRetainedComponentManager activityRetainedComponentManager;
  public SavedStateHandleHolder savedStateHandleHolder;
  private Object component;

  public ActivityComponentManager(ComponentActivity activity) {
    this.activity = activity;
    activityRetainedComponentManager = new ActivityRetainedComponentManager(activity, activity);
  }

  @Override
  public synchronized Object generatedComponent() {
    if (component == null) {
      // This cast is unchecked, whereas Hilt throws IllegalStateException when the application
      // holds no component manager.
      AppComponentImpl app = (AppComponentImpl) ((GeneratedComponentManager<?>) activity.getApplication()).generatedComponent();
      ActivityRetainedComponentViewModel retained = ActivityRetainedComponentManager.getViewModelProvider(
          activityRetainedComponentManager.viewModelStoreOwner, activityRetainedComponentManager.context)
          .get(JvmClassMappingKt.getKotlinClass(ActivityRetainedComponentViewModel.class));
      component = new ActivityComponentImpl(app, retained.component);
    }
    return component;
  }
}
