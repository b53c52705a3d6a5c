/*
 * Builds the app's shared objects on demand, with one integer key per binding. provider() wraps a
 * key in Dagger's DoubleCheck, so the first get() creates the key's object and later calls return
 * that same instance. get() reads the application context from the component, then builds the
 * object for its key. Dependencies come through the component's other providers, so asking for one
 * key can build others first. A key with no case, including the gaps in the numbering, ends in an
 * AssertionError.
 */
package com.app.mlounge;

import android.content.Context;

import com.app.mlounge.data.download.AppDownloadManager;
import com.app.mlounge.data.download.UserPreferencesManager;
import com.app.mlounge.data.iptv.IptvDataSource;
import com.app.mlounge.data.iptv.IptvManager;
import com.app.mlounge.data.iptv.IptvRepository;
import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.prefs.AppPreferences;
import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.music.MusicRepository;
import com.app.mlounge.data.providers.ProviderManager;
import com.app.mlounge.data.remote.api.ChqNtvApi;
import com.app.mlounge.data.remote.api.NtvApi;
import com.app.mlounge.data.remote.debrid.AllDebridManager;
import com.app.mlounge.data.remote.debrid.OffCloudManager;
import com.app.mlounge.data.remote.debrid.PremiumizeManager;
import com.app.mlounge.data.remote.debrid.RealDebridManager;
import com.app.mlounge.data.remote.debrid.TorBoxManager;
import com.app.mlounge.data.remote.ntv.NtvClient;
import com.app.mlounge.data.remote.simkl.SimklManager;
import com.app.mlounge.data.remote.simkl.SimklSyncClient;
import com.app.mlounge.data.remote.trakt.TraktApi;
import com.app.mlounge.data.remote.trakt.TraktManager_Factory;
import com.app.mlounge.data.remote.trakt.TraktSyncManager;
import com.app.mlounge.data.repository.ContentRepository;
import com.app.mlounge.data.repository.MetadataRepository;
import com.app.mlounge.data.repository.StreamSourceRepository;
import com.app.mlounge.data.repository.WatchHistoryRepository;
import com.app.mlounge.data.repository.WatchProgressRepository;
import com.app.mlounge.data.repository.WatchlistRepository;
import com.app.mlounge.di.AppServiceAdapter;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The app component's key switch: each key builds one binding. */
public final class AppSwitchingProvider implements Provider<Object> {
  private final AppComponentImpl component;
  private final int key;

  public AppSwitchingProvider(AppComponentImpl component, int key) {
    this.component = component;
    this.key = key;
  }

  /** A provider of binding key that builds it once, on its first get(). */
  public static Provider<Object> provider(AppComponentImpl component, int key) {
    // DoubleCheck memoizes under a lock, so two threads calling get() at the same time still
    // receive one instance.
    return DoubleCheck.provider(new AppSwitchingProvider(component, key));
  }

  @Override
  public Object get() {
    AppComponentImpl c = component;
    // Read for every key, even keys that ignore it, so the component's contextHolder must be
    // filled before the first get().
    Context context = c.contextHolder.applicationContext;
    switch (key) {
      case 0: return new PremiumizeManager();
      case 3:
        // At BASIC level the interceptor writes one line per request and response, without headers
        // or bodies, through the AppServiceAdapter logger.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new AppServiceAdapter(0));
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return new OkHttpClient.Builder().addInterceptor(logging).build();
      case 4: return new PrefsHolder(context);
      case 5: return new TorBoxManager();
      case 8:
        // The database comes through appDatabaseProvider, so building this key also builds the
        // database binding if it isn't built yet. The UserPreferencesManager is created new here
        // rather than taken from the graph.
        return new AppDownloadManager(context, ((AppDatabase) c.appDatabaseProvider.get()).downloadDao(),
            new UserPreferencesManager(context));
      case 9: return new AppDatabase(context);
      case 10: return new IptvManager();
      // A client with OkHttp's defaults and no interceptors, separate from the logging client of
      // key 3.
      case 11: return new OkHttpClient();
      case 12: return new ProviderManager();
      case 14: return new ContentRepository();
      case 20: return new AllDebridManager();
      case 23: return new RealDebridManager();
      case 26: return new OffCloudManager();
      case 30: return new MetadataRepository();
      case 33: return new NtvClient((OkHttpClient) c.okHttpClientProvider.get());
      case 34: {
        AppDatabase db = (AppDatabase) c.appDatabaseProvider.get();
        // DoubleCheck.lazy defers each sync client until the repository first uses it and then
        // reuses that instance, so creating the repository builds neither sync client.
        return new WatchlistRepository(db.showDao(), db.continueWatchingDao(),
            DoubleCheck.lazy((Provider<TraktSyncManager>) () -> (TraktSyncManager) c.traktSyncManagerProvider.get()),
            DoubleCheck.lazy((Provider<SimklSyncClient>) () -> (SimklSyncClient) c.simklSyncClientProvider.get()));
      }
      case 35: return new TraktSyncManager((OkHttpClient) c.okHttpClientProvider.get(), context);
      // The factory holds the two component providers and calls them when get() builds the
      // manager.
      case 36: return new TraktManager_Factory(c.binding37Provider, c.prefsHolderProvider).get();
      case 37: return new TraktApi();
      case 39: return new SimklSyncClient((OkHttpClient) c.okHttpClientProvider.get(), context);
      case 40: return new SimklManager();
      case 43: return new AppPreferences();
      case 44: return new WatchProgressRepository(c.watchProgressDao());
      case 45: return new WatchHistoryRepository();
      case 46: return new IptvRepository();
      case 47: return new NtvApi();
      case 49: return new ChqNtvApi();
      case 50: return new IptvDataSource();
      case 51: return new MusicRepository((OkHttpClient) c.okHttpClientProvider.get(), context);
      case 52: return new StreamSourceRepository();
      // The AssertionError's message is the unknown key; for example, key 1 fails with the message
      // 1.
      default: throw new AssertionError(key);
    }
  }
}
