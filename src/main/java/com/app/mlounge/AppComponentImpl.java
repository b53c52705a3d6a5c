package com.app.mlounge;

import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.dao.LiveTvDao;
import com.app.mlounge.data.local.dao.WatchProgressDao;
import com.app.mlounge.ui.LiveTvDaoEntryPoint;
import com.app.mlounge.ui.WatchProgressDaoEntryPoint;

import dagger.internal.DelegateFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Application-level component. It holds the context holder and one provider field per binding, and
 * it serves the two DAO accessors for the entry-point interfaces. SwitchingProvider,
 * HiltBaseApplication and ContextAvailableListener read these fields directly, so renaming or
 * removing a field breaks those classes.
 */
public final class AppComponentImpl implements AppInjector, LiveTvDaoEntryPoint, WatchProgressDaoEntryPoint,
    dagger.hilt.android.internal.managers.c, dagger.hilt.internal.a {
  public final AppComponentImpl self = this;
  public final androidx.emoji2.text.m contextHolder;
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
   * Every field except watchlistRepositoryProvider is filled by the same factory call, with this
   * component and an integer key. Keys 0 through 54 each appear exactly once, so a new binding
   * needs an unused key. The statements are not in key order.
   */
  public AppComponentImpl(androidx.emoji2.text.m contextHolder) {
    this.contextHolder = contextHolder;
    okHttpClientProvider = androidx.media3.common.util.g.d(this, 3);
    binding2Provider = androidx.media3.common.util.g.d(this, 2);
    binding1Provider = androidx.media3.common.util.g.d(this, 1);
    prefsHolderProvider = androidx.media3.common.util.g.d(this, 4);
    premiumizeManagerProvider = androidx.media3.common.util.g.d(this, 0);
    binding7Provider = androidx.media3.common.util.g.d(this, 7);
    binding6Provider = androidx.media3.common.util.g.d(this, 6);
    torBoxManagerProvider = androidx.media3.common.util.g.d(this, 5);
    appDatabaseProvider = androidx.media3.common.util.g.d(this, 9);
    downloadManagerProvider = androidx.media3.common.util.g.d(this, 8);
    iptvManagerProvider = androidx.media3.common.util.g.d(this, 10);
    secondaryOkHttpClientProvider = androidx.media3.common.util.g.d(this, 11);
    binding13Provider = androidx.media3.common.util.g.d(this, 13);
    providerManagerProvider = androidx.media3.common.util.g.d(this, 12);
    binding16Provider = androidx.media3.common.util.g.d(this, 16);
    binding15Provider = androidx.media3.common.util.g.d(this, 15);
    binding17Provider = androidx.media3.common.util.g.d(this, 17);
    binding18Provider = androidx.media3.common.util.g.d(this, 18);
    binding19Provider = androidx.media3.common.util.g.d(this, 19);
    binding22Provider = androidx.media3.common.util.g.d(this, 22);
    binding21Provider = androidx.media3.common.util.g.d(this, 21);
    allDebridManagerProvider = androidx.media3.common.util.g.d(this, 20);
    binding25Provider = androidx.media3.common.util.g.d(this, 25);
    binding24Provider = androidx.media3.common.util.g.d(this, 24);
    realDebridManagerProvider = androidx.media3.common.util.g.d(this, 23);
    binding28Provider = androidx.media3.common.util.g.d(this, 28);
    binding27Provider = androidx.media3.common.util.g.d(this, 27);
    offCloudManagerProvider = androidx.media3.common.util.g.d(this, 26);
    binding29Provider = androidx.media3.common.util.g.d(this, 29);
    binding32Provider = androidx.media3.common.util.g.d(this, 32);
    binding31Provider = androidx.media3.common.util.g.d(this, 31);
    metadataRepositoryProvider = androidx.media3.common.util.g.d(this, 30);
    contentRepositoryProvider = androidx.media3.common.util.g.d(this, 14);
    ntvClientProvider = androidx.media3.common.util.g.d(this, 33);
    binding38Provider = androidx.media3.common.util.g.d(this, 38);
    binding37Provider = androidx.media3.common.util.g.d(this, 37);
    traktManagerProvider = androidx.media3.common.util.g.d(this, 36);
    // This holder is created empty and without a key. The providers built after it, and before its
    // target is attached, can then already hold this field.
    watchlistRepositoryProvider = new DelegateFactory();
    traktSyncManagerProvider = androidx.media3.common.util.g.d(this, 35);
    binding42Provider = androidx.media3.common.util.g.d(this, 42);
    binding41Provider = androidx.media3.common.util.g.d(this, 41);
    simklManagerProvider = androidx.media3.common.util.g.d(this, 40);
    simklSyncClientProvider = androidx.media3.common.util.g.d(this, 39);
    // The watchlist holder's target uses key 34. It is attached only after keys 35 through 39 have
    // been built. The holder takes a single target, and setDelegate throws on a second attempt.
    DelegateFactory.setDelegate(watchlistRepositoryProvider, androidx.media3.common.util.g.d(this, 34));
    appPreferencesProvider = androidx.media3.common.util.g.d(this, 43);
    watchProgressRepositoryProvider = androidx.media3.common.util.g.d(this, 44);
    watchHistoryRepositoryProvider = androidx.media3.common.util.g.d(this, 45);
    iptvRepositoryProvider = androidx.media3.common.util.g.d(this, 46);
    binding48Provider = androidx.media3.common.util.g.d(this, 48);
    ntvApiProvider = androidx.media3.common.util.g.d(this, 47);
    chqNtvApiProvider = androidx.media3.common.util.g.d(this, 49);
    iptvDataSourceProvider = androidx.media3.common.util.g.d(this, 50);
    musicRepositoryProvider = androidx.media3.common.util.g.d(this, 51);
    binding53Provider = androidx.media3.common.util.g.d(this, 53);
    binding54Provider = androidx.media3.common.util.g.d(this, 54);
    streamSourceRepositoryProvider = androidx.media3.common.util.g.d(this, 52);
  }

  /**
   * Each call gets the database from appDatabaseProvider and asks it for the DAO, so nothing is
   * cached here. SwitchingProvider calls this for LiveTvViewModel and ChannelGuideViewModel.
   */
  public final LiveTvDao liveTvDao() {
    AppDatabase database = (AppDatabase) appDatabaseProvider.get();
    LiveTvDao dao = database.liveTvDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }

  /**
   * Same pattern as liveTvDao. SwitchingProvider calls this only for PlayerViewModel.
   */
  public final WatchProgressDao watchProgressDao() {
    AppDatabase database = (AppDatabase) appDatabaseProvider.get();
    WatchProgressDao dao = database.watchProgressDao();
    Preconditions.checkNotNullFromProvides(dao);
    return dao;
  }
}
