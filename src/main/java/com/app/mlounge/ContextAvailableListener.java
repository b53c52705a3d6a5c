package com.app.mlounge;

import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.providers.ProviderManager;

import okhttp3.OkHttpClient;

/**
 * HiltMainActivityBase's constructor registers this listener. It fills MainActivity's fields the
 * first time a context is available, and the injected flag stops repeat injection.
 */
public final class ContextAvailableListener implements androidx.activity.contextaware.b {
  public final MainActivity activity;

  public ContextAvailableListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void a(androidx.activity.p componentActivity) {
    MainActivity activity = this.activity;
    if (!activity.injected) {
      activity.injected = true;
      // The activity component must be an ActivityComponentImpl. All three fields come from its
      // application component, not from the activity component itself.
      AppComponentImpl component = ((ActivityComponentImpl) (MainActivityInjector) activity.a()).appComponent;
      activity.okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
      activity.providerManager = (ProviderManager) component.providerManagerProvider.get();
      activity.prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
    }
  }
}
