/*
 * Fills MainActivity's injected fields the first time the activity reports a Context. It reaches
 * the app component through the activity's generated component and copies three provider results
 * into the activity.
 */
package com.app.mlounge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.providers.ProviderManager;

import okhttp3.OkHttpClient;

public final class ContextAvailableListener implements OnContextAvailableListener {
  public final MainActivity activity;

  public ContextAvailableListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onContextAvailable(Context context) {
    MainActivity activity = this.activity;
    // The activity's injected flag makes the body run at most once per activity instance, even if
    // a context is reported again. It is set before the provider calls, so a throw part-way
    // through leaves the flag set with some fields still unassigned.
    if (!activity.injected) {
      activity.injected = true;
      // The cast requires the activity's generated component to be an ActivityComponentImpl; any
      // other type throws ClassCastException.
      AppComponentImpl component = ((ActivityComponentImpl) activity.generatedComponent()).appComponent;
      activity.okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
      activity.providerManager = (ProviderManager) component.providerManagerProvider.get();
      activity.prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
    }
  }
}
