// Stands in for androidx.activity's ComponentActivity.
package androidx.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import java.util.ArrayList;
import java.util.List;

public class ComponentActivity extends Activity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
  private final List<OnContextAvailableListener> contextListeners = new ArrayList<>();
  private ViewModelStore viewModelStore;

  public final void addOnContextAvailableListener(OnContextAvailableListener listener) {
    contextListeners.add(listener);
  }

  @Override
  public void onCreate(Bundle bundle) {
    for (OnContextAvailableListener listener : contextListeners) {
      listener.onContextAvailable(this);
    }
    super.onCreate(bundle);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (!isChangingConfigurations()) {
      getViewModelStore().clear();
    }
  }

  /** Hands the store on to the activity that replaces this one on a configuration change. */
  @Override
  public Object onRetainNonConfigurationInstance() {
    return getViewModelStore();
  }

  @Override
  public ViewModelStore getViewModelStore() {
    if (viewModelStore == null) {
      Object last = getLastNonConfigurationInstance();
      viewModelStore = last instanceof ViewModelStore ? (ViewModelStore) last : new ViewModelStore();
    }
    return viewModelStore;
  }

  /** The default factory: ViewModels with an (Application) constructor or none. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Unlike ComponentActivity's SavedStateViewModelFactory, this factory cannot give a ViewModel
    // a SavedStateHandle.
    ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication());
    return new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> modelClass) {
        return factory.create(modelClass);
      }
    };
  }

  @Override
  public CreationExtras getDefaultViewModelCreationExtras() {
    MutableCreationExtras extras = new MutableCreationExtras();
    // Only the default-args entry is set, even when null; ComponentActivity also adds the
    // application and owner keys and skips null extras.
    extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getIntent() == null ? null : getIntent().getExtras());
    return extras;
  }
}
