/*
 * Application base that owns the app component and fills the application's fields from it in
 * onCreate. The component manager builds AppComponentImpl around an ApplicationContextModule
 * wrapping this application. onCreate casts this object to CinemaHQApp and assigns its manager,
 * client and preference fields. Only after that does it call super.onCreate().
 */
package com.app.mlounge;

import android.app.Application;

import com.app.mlounge.data.download.AppDownloadManager;
import com.app.mlounge.data.iptv.IptvManager;
import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.providers.ProviderManager;
import com.app.mlounge.data.remote.debrid.PremiumizeManager;
import com.app.mlounge.data.remote.debrid.TorBoxManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import okhttp3.OkHttpClient;

public abstract class HiltBaseApplication extends Application implements GeneratedComponentManager<Object> {
  /**
   * The guard flag lets the injection block in onCreate run only once per application instance.
   */
  public boolean injected = false;
  /**
   * The lambda passes this application to ApplicationContextModule, which is where
   * SwitchingProvider later reads applicationContext from.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(
      () -> new AppComponentImpl(new ApplicationContextModule(this)));

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag is set before any provider is called, so a failing provider cannot cause the
    // injection to run a second time.
    if (!injected) {
      injected = true;
      AppInjector injector = (AppInjector) componentManager.generatedComponent();
      // This cast throws ClassCastException unless the concrete application class is CinemaHQApp.
      CinemaHQApp app = (CinemaHQApp) this;
      AppComponentImpl component = (AppComponentImpl) injector;
      // resolved here but not stored
      PremiumizeManager premiumizeManager = (PremiumizeManager) component.premiumizeManagerProvider.get();
      TorBoxManager torBoxManager = (TorBoxManager) component.torBoxManagerProvider.get();
      AppDownloadManager downloadManager = (AppDownloadManager) component.downloadManagerProvider.get();
      app.iptvManager = (IptvManager) component.iptvManagerProvider.get();
      app.okHttpClient = (OkHttpClient) component.okHttpClientProvider.get();
      app.secondaryOkHttpClient = (OkHttpClient) component.secondaryOkHttpClientProvider.get();
      app.providerManager = (ProviderManager) component.providerManagerProvider.get();
      app.prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
    }
    // super.onCreate() runs after the fields are assigned, so code in the superclass's onCreate
    // already sees them set.
    super.onCreate();
  }
}
