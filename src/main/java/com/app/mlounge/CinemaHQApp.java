/*
 * Application class whose public fields hold the shared IPTV manager, two HTTP clients, the
 * provider manager and the settings holder.
 */
package com.app.mlounge;

import com.app.mlounge.data.iptv.IptvManager;
import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.providers.ProviderManager;
import com.app.mlounge.util.AppLog;

import okhttp3.OkHttpClient;

/** The manifest's application: HiltBaseApplication fills these five fields in onCreate. */
public class CinemaHQApp extends HiltBaseApplication {
  public IptvManager iptvManager;
  public OkHttpClient okHttpClient;
  public OkHttpClient secondaryOkHttpClient;
  public ProviderManager providerManager;
  public PrefsHolder prefsHolder;

  @Override
  public void onCreate() {
    // Set before super.onCreate, so AppLog already has a context during the base class's setup.
    AppLog.appContext = this;
    super.onCreate();
  }
}
