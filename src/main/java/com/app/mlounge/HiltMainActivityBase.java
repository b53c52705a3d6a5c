/*
 * Activity base that connects the activity to its Hilt component and supplies a ViewModel factory
 * backed by that component. The constructor registers the listener that injects fields once a
 * Context exists. componentManagerProvider() creates the ActivityComponentManager lazily under a
 * lock. onCreate fetches the SavedStateHandleHolder from the retained ViewModel and stores the
 * default creation extras in it. onDestroy clears those extras again.
 * getDefaultViewModelProviderFactory() wraps the platform default factory in HiltViewModelFactory.
 */
package com.app.mlounge;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentViewModel;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.Objects;
import java.util.Set;

import kotlin.jvm.JvmClassMappingKt;

public abstract class HiltMainActivityBase extends ComponentActivity implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile so the double-checked read in componentManagerProvider() sees a fully
   * constructed manager from any thread.
   */
  public volatile ActivityComponentManager componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltMainActivityBase() {
    // ComponentActivity reports context availability during its own onCreate, so the fields are
    // injected before subclass code that runs after super.onCreate(). The cast throws
    // ClassCastException if the subclass is not MainActivity.
    addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerProvider().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The platform default factory is kept as the fallback. Objects.requireNonNull throws
    // NullPointerException if the superclass returns null.
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    ActivityComponentImpl activityComponent = (ActivityComponentImpl) EntryPoints.get(this,
        HiltViewModelFactory.ActivityCreatorEntryPoint.class);
    // HiltViewModelFactory builds the classes named in these keys through
    // viewModelComponentBuilder and passes every other class to the default factory.
    Set<String> viewModelKeys = activityComponent.getViewModelKeys();
    ViewModelComponentBuilder viewModelComponentBuilder = new ViewModelComponentBuilder(activityComponent.appComponent,
        activityComponent.retainedComponent);
    return new HiltViewModelFactory(viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory),
        viewModelComponentBuilder);
  }

  /**
   * The field is checked once without the lock and again inside it, so concurrent first calls
   * build only one manager.
   */
  public final ActivityComponentManager componentManagerProvider() {
    if (componentManager == null) {
      Object lock = componentLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    ActivityComponentManager manager = componentManagerProvider();
    ActivityRetainedComponentManager retainedManager = manager.activityRetainedComponentManager;
    // The holder belongs to a ViewModel kept in the activity's ViewModel store, so the same holder
    // is returned again after the activity is recreated.
    SavedStateHandleHolder extrasHolder = ActivityRetainedComponentManager.getViewModelProvider(
        retainedManager.viewModelStoreOwner, retainedManager.context)
        .get(JvmClassMappingKt.getKotlinClass(ActivityRetainedComponentViewModel.class)).savedStateHandleHolder;
    manager.savedStateHandleHolder = extrasHolder;
    // Extras are stored only when none are present. Because onDestroy resets them to null, each
    // new activity instance stores its own.
    if (extrasHolder.extras == null) {
      CreationExtras defaultViewModelCreationExtras = manager.activity.getDefaultViewModelCreationExtras();
      // When this flag is off, no extras are stored and the throw below carries the setExtras
      // message.
      if (extrasHolder.componentActivity) {
        extrasHolder.extras = defaultViewModelCreationExtras;
        return;
      }
      throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Clearing the extras keeps the longer-lived holder from keeping this destroyed activity's
    // creation extras. The null check covers a destroy that happens before onCreate assigned the
    // holder.
    SavedStateHandleHolder extrasHolder = componentManagerProvider().savedStateHandleHolder;
    if (extrasHolder != null) {
      extrasHolder.extras = null;
    }
  }
}
