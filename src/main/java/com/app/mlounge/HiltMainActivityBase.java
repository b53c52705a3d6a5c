package com.app.mlounge;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.Objects;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The constructor casts this to MainActivity, so MainActivity is the only subclass that can be
 * constructed.
 */
public abstract class HiltMainActivityBase extends androidx.activity.p implements dagger.hilt.internal.b {
  /**
   * Volatile so a manager published by one thread is fully visible to others that skip the lock in
   * componentManagerProvider.
   */
  public volatile dagger.hilt.android.internal.managers.b componentManager;
  public final Object componentLock = new Object();
  public boolean injected = false;

  public HiltMainActivityBase() {
    addOnContextAvailableListener(new ContextAvailableListener((MainActivity) this));
  }

  @Override
  public final Object a() {
    return componentManagerProvider().a();
  }

  /**
   * Wraps the default factory with the activity component's ViewModel keys and a builder over the
   * app and retained components. requireNonNull throws NullPointerException if the default factory
   * is null.
   */
  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    ActivityComponentImpl activityComponent = (ActivityComponentImpl) (dagger.hilt.android.internal.lifecycle.a) androidx.room.p.L(
        dagger.hilt.android.internal.lifecycle.a.class, this);
    dagger.internal.c viewModelKeys = activityComponent.a();
    androidx.room.concurrent.b viewModelComponentBuilder = new androidx.room.concurrent.b(8, activityComponent.appComponent,
        activityComponent.retainedComponent);
    return new dagger.hilt.android.internal.lifecycle.e(viewModelKeys, Objects.requireNonNull(defaultViewModelProviderFactory),
        viewModelComponentBuilder);
  }

  /**
   * Double-checked lazy creation. The unlocked check avoids taking the lock after the first call,
   * and the locked check stops two threads from each creating a manager.
   */
  public final dagger.hilt.android.internal.managers.b componentManagerProvider() {
    if (componentManager == null) {
      Object lock = componentLock;
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new dagger.hilt.android.internal.managers.b(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate(Bundle bundle) {
    super.onCreate(bundle);
    dagger.hilt.android.internal.managers.b manager = componentManagerProvider();
    dagger.hilt.android.internal.managers.f retainedManager = manager.i;
    androidx.core.text.f extrasHolder = ((dagger.hilt.android.internal.managers.d) dagger.hilt.android.internal.managers.f.b(
        retainedManager.a, retainedManager.c).a(JvmClassMappingKt.getKotlinClass(dagger.hilt.android.internal.managers.d.class))).c;
    manager.v = extrasHolder;
    // Extras are stored only when the holder has none. A later onCreate that reaches a holder
    // still filled keeps the earlier value, and onDestroy clears it.
    if (extrasHolder.b_2 == null) {
      CreationExtras defaultViewModelCreationExtras = manager.e.getDefaultViewModelCreationExtras();
      // When this flag is off, no extras are stored and the call below runs with the setExtras
      // message.
      if (extrasHolder.a) {
        extrasHolder.b_2 = defaultViewModelCreationExtras;
        return;
      }
      okhttp3.b.h("setExtras should only be called for an Activity that extends ComponentActivity");
    }
  }

  @Override
  public void onDestroy() {
    // Clears stored extras after super.onDestroy(), so the next onCreate stores fresh ones. This
    // is skipped when no holder was ever attached to the manager.
    super.onDestroy();
    androidx.core.text.f extrasHolder = componentManagerProvider().v;
    if (extrasHolder != null) {
      extrasHolder.b_2 = null;
    }
  }
}
