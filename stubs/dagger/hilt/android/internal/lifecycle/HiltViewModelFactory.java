// Stands in for Hilt's HiltViewModelFactory: a keyed ViewModel is built through its component's map, any other by the
// default factory.
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.app.mlounge.ViewModelComponentBuilder;

import java.util.Map;
import java.util.Set;

import dagger.internal.Provider;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
  /** Serves the keys of the ViewModels that the activity's component builds. */
  public interface ActivityCreatorEntryPoint {
    Set<String> getViewModelKeys();
  }

  /** Serves each keyed ViewModel's class name mapped to its provider. */
  public interface ViewModelFactoriesEntryPoint {
    Map<String, Provider<Object>> getHiltViewModelMap();
  }

  private final Set<String> keys;
  private final ViewModelProvider.Factory delegate;
  private final ViewModelComponentBuilder componentBuilder;

  public HiltViewModelFactory(Set<String> keys, ViewModelProvider.Factory delegate, ViewModelComponentBuilder componentBuilder) {
    this.keys = keys;
    this.delegate = delegate;
    this.componentBuilder = componentBuilder;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    if (!keys.contains(modelClass.getName())) {
      return delegate.create(modelClass, extras);
    }
    // Only the default arguments feed the handle here; Hilt's createSavedStateHandle also restores
    // saved state.
    ViewModelFactoriesEntryPoint component = componentBuilder.build(
        new SavedStateHandle(extras.get(SavedStateHandleSupport.DEFAULT_ARGS_KEY)));
    // A key without a provider gives NullPointerException here; Hilt throws IllegalStateException.
    return modelClass.cast(component.getHiltViewModelMap().get(modelClass.getName()).get());
  }
}
