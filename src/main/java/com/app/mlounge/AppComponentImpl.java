/*
 * Holds the application-wide provider for every app binding and is the root that activity and
 * ViewModel code reach through appComponent references. The constructor stores the context module
 * first and then creates each provider through AppSwitchingProvider.provider, passing itself and
 * an integer key. The watchlist repository provider is a DelegateFactory that gets its target only
 * after several other providers exist, so the order of the constructor's steps matters. Callers
 * such as SwitchingProvider and HiltBaseApplication call get() on these fields and cast the
 * result. The two DAO methods fetch the database from its provider and return a DAO from it.
 */
package com.app.mlounge;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.dao.LiveTvDao;
import com.app.mlounge.data.local.dao.WatchProgressDao;
import com.app.mlounge.ui.LiveTvDaoEntryPoint;
import com.app.mlounge.ui.WatchProgressDaoEntryPoint;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DelegateFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AppComponentImpl implements AppInjector, LiveTvDaoEntryPoint, WatchProgressDaoEntryPoint,
    ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
  public final AppComponentImpl self = this;
  /**
   * SwitchingProvider reads applicationContext from this module whenever a ViewModel needs a
   * Context or the Application.
   */
  public final ApplicationContextModule contextHolder;
  /**
   * The provider fields are raw Provider types, so every caller casts what get() returns to the
   * type it expects.
   */
  public final Provider okHttpClientProvider;
  public final Provider binding2Provider;
  public final Provider binding1Provider;
  public final Provider prefsHolderProvider;
  public final Provider premiumizeManagerProvider;
  public final Provider binding7Provider;
  public final Provider binding6Provider;
  public final Provider torBoxManagerProvider;
  public final Provider appDatabaseProvider;
  public final Provider downloadManagerProvider;
  public final Provider iptvManagerProvider;
  public final Provider secondaryOkHttpClientProvider;
  public final Provider binding13Provider;
  public final Provider providerManagerProvider;
  public final Provider binding16Provider;
  public final Provider binding15Provider;
  public final Provider binding17Provider;
  public final Provider binding18Provider;
  public final Provider binding19Provider;
  public final Provider binding22Provider;
  public final Provider binding21Provider;
  public final Provider allDebridManagerProvider;
  public final Provider binding25Provider;
  public final Provider binding24Provider;
  public final Provider realDebridManagerProvider;
  public final Provider binding28Provider;
  public final Provider binding27Provider;
  public final Provider offCloudManagerProvider;
  public final Provider binding29Provider;
  public final Provider binding32Provider;
  public final Provider binding31Provider;
  public final Provider metadataRepositoryProvider;
  public final Provider contentRepositoryProvider;
  public final Provider ntvClientProvider;
  public final Provider binding38Provider;
  public final Provider binding37Provider;
  public final Provider traktManagerProvider;
  /**
   * This field is typed DelegateFactory so it can exist before its target does. If get() is called
   * on it before setDelegate runs, Dagger's DelegateFactory throws IllegalStateException.
   */
  public final DelegateFactory watchlistRepositoryProvider;
  public final Provider traktSyncManagerProvider;
  public final Provider binding42Provider;
  public final Provider binding41Provider;
  public final Provider simklManagerProvider;
  public final Provider simklSyncClientProvider;
  public final Provider appPreferencesProvider;
  public final Provider watchProgressRepositoryProvider;
  public final Provider watchHistoryRepositoryProvider;
  public final Provider iptvRepositoryProvider;
  public final Provider binding48Provider;
  public final Provider ntvApiProvider;
  public final Provider chqNtvApiProvider;
  public final Provider iptvDataSourceProvider;
  public final Provider musicRepositoryProvider;
  public final Provider binding53Provider;
  public final Provider binding54Provider;
  public final Provider streamSourceRepositoryProvider;

  /**
   * The key passed to AppSwitchingProvider.provider identifies the binding, not the field's
   * position. For example, okHttpClientProvider takes 3, while premiumizeManagerProvider is
   * assigned fifth and takes 0. Each key from 0 to 54 is used once.
   */
  public AppComponentImpl(ApplicationContextModule contextHolder) {
    this.contextHolder = contextHolder;
    okHttpClientProvider = AppSwitchingProvider.provider(this, 3);
    binding2Provider = AppSwitchingProvider.provider(this, 2);
    binding1Provider = AppSwitchingProvider.provider(this, 1);
    prefsHolderProvider = AppSwitchingProvider.provider(this, 4);
    premiumizeManagerProvider = AppSwitchingProvider.provider(this, 0);
    binding7Provider = AppSwitchingProvider.provider(this, 7);
    binding6Provider = AppSwitchingProvider.provider(this, 6);
    torBoxManagerProvider = AppSwitchingProvider.provider(this, 5);
    appDatabaseProvider = AppSwitchingProvider.provider(this, 9);
    downloadManagerProvider = AppSwitchingProvider.provider(this, 8);
    iptvManagerProvider = AppSwitchingProvider.provider(this, 10);
    secondaryOkHttpClientProvider = AppSwitchingProvider.provider(this, 11);
    binding13Provider = AppSwitchingProvider.provider(this, 13);
    providerManagerProvider = AppSwitchingProvider.provider(this, 12);
    binding16Provider = AppSwitchingProvider.provider(this, 16);
    binding15Provider = AppSwitchingProvider.provider(this, 15);
    binding17Provider = AppSwitchingProvider.provider(this, 17);
    binding18Provider = AppSwitchingProvider.provider(this, 18);
    binding19Provider = AppSwitchingProvider.provider(this, 19);
    binding22Provider = AppSwitchingProvider.provider(this, 22);
    binding21Provider = AppSwitchingProvider.provider(this, 21);
    allDebridManagerProvider = AppSwitchingProvider.provider(this, 20);
    binding25Provider = AppSwitchingProvider.provider(this, 25);
    binding24Provider = AppSwitchingProvider.provider(this, 24);
    realDebridManagerProvider = AppSwitchingProvider.provider(this, 23);
    binding28Provider = AppSwitchingProvider.provider(this, 28);
    binding27Provider = AppSwitchingProvider.provider(this, 27);
    offCloudManagerProvider = AppSwitchingProvider.provider(this, 26);
    binding29Provider = AppSwitchingProvider.provider(this, 29);
    binding32Provider = AppSwitchingProvider.provider(this, 32);
    binding31Provider = AppSwitchingProvider.provider(this, 31);
    metadataRepositoryProvider = AppSwitchingProvider.provider(this, 30);
    contentRepositoryProvider = AppSwitchingProvider.provider(this, 14);
    ntvClientProvider = AppSwitchingProvider.provider(this, 33);
    binding38Provider = AppSwitchingProvider.provider(this, 38);
    binding37Provider = AppSwitchingProvider.provider(this, 37);
    traktManagerProvider = AppSwitchingProvider.provider(this, 36);
    // Created with no target so the field is already non-null while the providers on the next
    // lines are created.
    watchlistRepositoryProvider = new DelegateFactory();
    traktSyncManagerProvider = AppSwitchingProvider.provider(this, 35);
    binding42Provider = AppSwitchingProvider.provider(this, 42);
    binding41Provider = AppSwitchingProvider.provider(this, 41);
    simklManagerProvider = AppSwitchingProvider.provider(this, 40);
    simklSyncClientProvider = AppSwitchingProvider.provider(this, 39);
    // The watchlist holder's target uses key 34. It is attached only after keys 35 through 39 have
    // been built. The holder takes a single target, and setDelegate throws on a second attempt.
    DelegateFactory.setDelegate(watchlistRepositoryProvider, AppSwitchingProvider.provider(this, 34));
    // The remaining providers are created after the watchlist holder has its target.
    appPreferencesProvider = AppSwitchingProvider.provider(this, 43);
    watchProgressRepositoryProvider = AppSwitchingProvider.provider(this, 44);
    watchHistoryRepositoryProvider = AppSwitchingProvider.provider(this, 45);
    iptvRepositoryProvider = AppSwitchingProvider.provider(this, 46);
    binding48Provider = AppSwitchingProvider.provider(this, 48);
    ntvApiProvider = AppSwitchingProvider.provider(this, 47);
    chqNtvApiProvider = AppSwitchingProvider.provider(this, 49);
    iptvDataSourceProvider = AppSwitchingProvider.provider(this, 50);
    musicRepositoryProvider = AppSwitchingProvider.provider(this, 51);
    binding53Provider = AppSwitchingProvider.provider(this, 53);
    binding54Provider = AppSwitchingProvider.provider(this, 54);
    streamSourceRepositoryProvider = AppSwitchingProvider.provider(this, 52);
  }

  /**
   * The database is fetched from its provider on every call and asked for a DAO; nothing is cached
   * in this class. SwitchingProvider cases 6 and 11 call this method.
   */
  public final LiveTvDao liveTvDao() {
    AppDatabase database = (AppDatabase) appDatabaseProvider.get();
    LiveTvDao dao = database.liveTvDao();
    // If the database returns null, this throws NullPointerException instead of passing null to a
    // ViewModel constructor.
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  /**
   * This uses the same lookup as liveTvDao(). SwitchingProvider case 10 calls it for
   * PlayerViewModel.
   */
  public final WatchProgressDao watchProgressDao() {
    AppDatabase database = (AppDatabase) appDatabaseProvider.get();
    WatchProgressDao dao = database.watchProgressDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
