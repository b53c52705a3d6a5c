/*
 * Builds a new ViewModel instance each time get() is called, choosing the ViewModel class by the
 * id fixed at construction. ActivityRetainedComponentImpl creates one instance for each id from 0
 * to 16 and registers it in the map Hilt uses to look up ViewModels. Each case gets its
 * constructor arguments from the app component's provider fields, from its DAO methods or from its
 * context module. Only case 14 reads state from the retained component, namely its
 * SavedStateHandle. Reuse of a ViewModel is decided by the ViewModel store that calls get(), not
 * by this class.
 */
package com.app.mlounge;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.app.mlounge.data.download.AppDownloadManager;
import com.app.mlounge.data.iptv.IptvDataSource;
import com.app.mlounge.data.iptv.IptvManager;
import com.app.mlounge.data.iptv.IptvRepository;
import com.app.mlounge.data.local.AppDatabase;
import com.app.mlounge.data.local.dao.LiveTvDao;
import com.app.mlounge.data.local.dao.LocalMediaDao;
import com.app.mlounge.data.local.dao.WatchProgressDao;
import com.app.mlounge.data.local.prefs.AppPreferences;
import com.app.mlounge.data.local.prefs.PrefsHolder;
import com.app.mlounge.data.music.MusicRepository;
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
import com.app.mlounge.data.remote.trakt.TraktManager;
import com.app.mlounge.data.remote.trakt.TraktSyncManager;
import com.app.mlounge.data.repository.ContentRepository;
import com.app.mlounge.data.repository.MetadataRepository;
import com.app.mlounge.data.repository.StreamSourceRepository;
import com.app.mlounge.data.repository.WatchHistoryRepository;
import com.app.mlounge.data.repository.WatchProgressRepository;
import com.app.mlounge.data.repository.WatchlistRepository;
import com.app.mlounge.ui.screens.player.PlayerViewModel;
import com.app.mlounge.ui.viewmodel.AccountsViewModel;
import com.app.mlounge.ui.viewmodel.BrowseViewModel;
import com.app.mlounge.ui.viewmodel.ChannelGuideViewModel;
import com.app.mlounge.ui.viewmodel.CollectionsViewModel;
import com.app.mlounge.ui.viewmodel.DetailsViewModel;
import com.app.mlounge.ui.viewmodel.DownloadsViewModel;
import com.app.mlounge.ui.viewmodel.HomeViewModel;
import com.app.mlounge.ui.viewmodel.IptvSettingsViewModel;
import com.app.mlounge.ui.viewmodel.LibraryViewModel;
import com.app.mlounge.ui.viewmodel.LiveTvViewModel;
import com.app.mlounge.ui.viewmodel.LocalMediaViewModel;
import com.app.mlounge.ui.viewmodel.MetadataViewModel;
import com.app.mlounge.ui.viewmodel.NetworkToolsViewModel;
import com.app.mlounge.ui.viewmodel.SourcesViewModel;
import com.app.mlounge.ui.viewmodel.StreamViewModel;
import com.app.mlounge.ui.viewmodel.SyncViewModel;

import dagger.hilt.android.internal.Contexts;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

public final class SwitchingProvider implements Provider<Object> {
  public final AppComponentImpl component;
  public final ActivityRetainedComponentImpl componentImpl;
  /**
   * The id never changes after construction, so every call to get() on one instance goes down the
   * same case.
   */
  public final int id;

  public SwitchingProvider(AppComponentImpl component, ActivityRetainedComponentImpl componentImpl, int id) {
    this.component = component;
    this.componentImpl = componentImpl;
    this.id = id;
  }

  @Override
  public final Object get() {
    AppComponentImpl component = this.component;
    int id = this.id;
    switch (id) {
      case 0:
        // Arguments are evaluated left to right, so contentRepositoryProvider.get() runs before
        // the watchlist holder. That holder has its target once the AppComponentImpl constructor
        // has finished.
        return new HomeViewModel((ContentRepository) component.contentRepositoryProvider.get(),
            (WatchlistRepository) component.watchlistRepositoryProvider.get(), (PrefsHolder) component.prefsHolderProvider.get(),
            (AppPreferences) component.appPreferencesProvider.get());
      case 1:
        {
          // Case 1 resolves four repositories in constructor order and passes them unchanged to
          // DetailsViewModel.
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          WatchProgressRepository watchProgressRepository = (WatchProgressRepository) component.watchProgressRepositoryProvider.get();
          WatchHistoryRepository watchHistoryRepository = (WatchHistoryRepository) component.watchHistoryRepositoryProvider.get();
          return new DetailsViewModel(contentRepository, watchlistRepository, watchProgressRepository, watchHistoryRepository);
        }
      case 2:
        {
          // Case 2 combines the preference holder with the IPTV repository.
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          IptvRepository iptvRepository = (IptvRepository) component.iptvRepositoryProvider.get();
          return new IptvSettingsViewModel(prefsHolder, iptvRepository);
        }
      case 3:
        {
          // Case 3 pairs the download manager with the preference holder.
          AppDownloadManager downloadManager = (AppDownloadManager) component.downloadManagerProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          return new DownloadsViewModel(downloadManager, prefsHolder);
        }
      case 4:
        {
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          // No provider field holds LocalMediaDao, so this case fetches it from the database
          // directly, the same way AppComponentImpl's DAO methods do.
          AppDatabase database = (AppDatabase) component.appDatabaseProvider.get();
          LocalMediaDao localMediaDao = database.localMediaDao();
          // This throws NullPointerException if the database returns no LocalMediaDao.
          Preconditions.checkNotNullFromProvides(localMediaDao);
          // This is the application context from ApplicationContextModule, not an activity
          // context, so the ViewModel does not hold on to a particular activity.
          Context context = component.contextHolder.applicationContext;
          return new LocalMediaViewModel(contentRepository, localMediaDao, context);
        }
      case 5:
        {
          // Case 5 needs only the watchlist, progress and history repositories.
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          WatchProgressRepository watchProgressRepository = (WatchProgressRepository) component.watchProgressRepositoryProvider.get();
          WatchHistoryRepository watchHistoryRepository = (WatchHistoryRepository) component.watchHistoryRepositoryProvider.get();
          return new LibraryViewModel(watchlistRepository, watchProgressRepository, watchHistoryRepository);
        }
      case 6:
        {
          // Case 6 has the longest dependency list of the Live TV cases: eleven constructor
          // arguments, in the order LiveTvViewModel's constructor takes them.
          Context context = component.contextHolder.applicationContext;
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          NtvApi ntvApi = (NtvApi) component.ntvApiProvider.get();
          ChqNtvApi chqNtvApi = (ChqNtvApi) component.chqNtvApiProvider.get();
          NtvClient ntvClient = (NtvClient) component.ntvClientProvider.get();
          IptvManager iptvManager = (IptvManager) component.iptvManagerProvider.get();
          IptvRepository iptvRepository = (IptvRepository) component.iptvRepositoryProvider.get();
          // The DAO comes from a method call instead of a provider field, so the database is
          // fetched again for this lookup.
          LiveTvDao liveTvDao = component.liveTvDao();
          IptvDataSource iptvDataSource = (IptvDataSource) component.iptvDataSourceProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          return new LiveTvViewModel(context, contentRepository, watchlistRepository, ntvApi, chqNtvApi, ntvClient, iptvManager,
              iptvRepository, liveTvDao, iptvDataSource, prefsHolder);
        }
      case 7:
        {
          // Case 7 resolves seven dependencies, including the music repository, which no other
          // case uses.
          MetadataRepository metadataRepository = (MetadataRepository) component.metadataRepositoryProvider.get();
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          MusicRepository musicRepository = (MusicRepository) component.musicRepositoryProvider.get();
          WatchProgressRepository watchProgressRepository = (WatchProgressRepository) component.watchProgressRepositoryProvider.get();
          WatchHistoryRepository watchHistoryRepository = (WatchHistoryRepository) component.watchHistoryRepositoryProvider.get();
          return new BrowseViewModel(metadataRepository, contentRepository, watchlistRepository, prefsHolder, musicRepository,
              watchProgressRepository, watchHistoryRepository);
        }
      case 8:
        {
          // Case 8 passes the application context together with the stream source repository,
          // download manager and preference holder.
          Context context = component.contextHolder.applicationContext;
          StreamSourceRepository streamSourceRepository = (StreamSourceRepository) component.streamSourceRepositoryProvider.get();
          AppDownloadManager downloadManager = (AppDownloadManager) component.downloadManagerProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          return new SourcesViewModel(context, streamSourceRepository, downloadManager, prefsHolder);
        }
      case 9:
        {
          // Case 9 has a single dependency, the metadata repository.
          MetadataRepository metadataRepository = (MetadataRepository) component.metadataRepositoryProvider.get();
          return new MetadataViewModel(metadataRepository);
        }
      case 10:
        {
          // Case 10 is the only case that uses watchProgressDao().
          WatchProgressDao watchProgressDao = component.watchProgressDao();
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          NtvClient ntvClient = (NtvClient) component.ntvClientProvider.get();
          OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
          // Contexts.getApplication turns the stored context into the Application that
          // PlayerViewModel's constructor takes.
          Application application = Contexts.getApplication(component.contextHolder.applicationContext);
          return new PlayerViewModel(watchProgressDao, contentRepository, prefsHolder, ntvClient, client, application);
        }
      case 11:
        {
          // Case 11 uses the same live TV data sources as case 6 and adds the metadata and stream
          // source repositories.
          MetadataRepository metadataRepository = (MetadataRepository) component.metadataRepositoryProvider.get();
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          StreamSourceRepository streamSourceRepository = (StreamSourceRepository) component.streamSourceRepositoryProvider.get();
          IptvManager iptvManager = (IptvManager) component.iptvManagerProvider.get();
          IptvRepository iptvRepository = (IptvRepository) component.iptvRepositoryProvider.get();
          LiveTvDao liveTvDao = component.liveTvDao();
          NtvApi ntvApi = (NtvApi) component.ntvApiProvider.get();
          ChqNtvApi chqNtvApi = (ChqNtvApi) component.chqNtvApiProvider.get();
          IptvDataSource iptvDataSource = (IptvDataSource) component.iptvDataSourceProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          return new ChannelGuideViewModel(metadataRepository, contentRepository, streamSourceRepository, iptvManager, iptvRepository,
              liveTvDao, ntvApi, chqNtvApi, iptvDataSource, prefsHolder);
        }
      case 12:
        {
          // Case 12 collects all five debrid managers plus the Trakt and Simkl managers and sync
          // clients.
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          PremiumizeManager premiumizeManager = (PremiumizeManager) component.premiumizeManagerProvider.get();
          TorBoxManager torBoxManager = (TorBoxManager) component.torBoxManagerProvider.get();
          AllDebridManager allDebridManager = (AllDebridManager) component.allDebridManagerProvider.get();
          RealDebridManager realDebridManager = (RealDebridManager) component.realDebridManagerProvider.get();
          OffCloudManager offCloudManager = (OffCloudManager) component.offCloudManagerProvider.get();
          TraktManager traktManager = (TraktManager) component.traktManagerProvider.get();
          TraktSyncManager traktSyncManager = (TraktSyncManager) component.traktSyncManagerProvider.get();
          SimklManager simklManager = (SimklManager) component.simklManagerProvider.get();
          SimklSyncClient simklSyncClient = (SimklSyncClient) component.simklSyncClientProvider.get();
          return new AccountsViewModel(prefsHolder, premiumizeManager, torBoxManager, allDebridManager, realDebridManager,
              offCloudManager, traktManager, traktSyncManager, simklManager, simklSyncClient);
        }
      case 13:
        {
          // Case 13 shares okHttpClientProvider's client with cases 10 and 14.
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
          return new NetworkToolsViewModel(prefsHolder, contentRepository, client);
        }
      case 14:
        {
          Context context = component.contextHolder.applicationContext;
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          AppDownloadManager downloadManager = (AppDownloadManager) component.downloadManagerProvider.get();
          OkHttpClient client = (OkHttpClient) component.okHttpClientProvider.get();
          // This is the retained component's handle. ViewModels built by providers of the same
          // ActivityRetainedComponentImpl therefore receive the same SavedStateHandle instance.
          SavedStateHandle savedStateHandle = componentImpl.savedStateHandle;
          return new StreamViewModel(context, contentRepository, prefsHolder, downloadManager, client, savedStateHandle);
        }
      case 15:
        {
          // Case 15 matches case 7's dependencies without the music repository.
          MetadataRepository metadataRepository = (MetadataRepository) component.metadataRepositoryProvider.get();
          ContentRepository contentRepository = (ContentRepository) component.contentRepositoryProvider.get();
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          PrefsHolder prefsHolder = (PrefsHolder) component.prefsHolderProvider.get();
          WatchProgressRepository watchProgressRepository = (WatchProgressRepository) component.watchProgressRepositoryProvider.get();
          WatchHistoryRepository watchHistoryRepository = (WatchHistoryRepository) component.watchHistoryRepositoryProvider.get();
          return new CollectionsViewModel(metadataRepository, contentRepository, watchlistRepository, prefsHolder,
              watchProgressRepository, watchHistoryRepository);
        }
      case 16:
        {
          // Case 16 resolves the same Trakt and Simkl managers and sync clients as case 12, but in
          // a different order.
          WatchlistRepository watchlistRepository = (WatchlistRepository) component.watchlistRepositoryProvider.get();
          WatchProgressRepository watchProgressRepository = (WatchProgressRepository) component.watchProgressRepositoryProvider.get();
          MetadataRepository metadataRepository = (MetadataRepository) component.metadataRepositoryProvider.get();
          WatchHistoryRepository watchHistoryRepository = (WatchHistoryRepository) component.watchHistoryRepositoryProvider.get();
          TraktManager traktManager = (TraktManager) component.traktManagerProvider.get();
          SimklManager simklManager = (SimklManager) component.simklManagerProvider.get();
          TraktSyncManager traktSyncManager = (TraktSyncManager) component.traktSyncManagerProvider.get();
          SimklSyncClient simklSyncClient = (SimklSyncClient) component.simklSyncClientProvider.get();
          return new SyncViewModel(watchlistRepository, watchProgressRepository, metadataRepository, watchHistoryRepository,
              traktManager, simklManager, traktSyncManager, simklSyncClient);
        }
      // The constructions in ActivityRetainedComponentImpl use only ids 0 to 16. Any other id
      // reaches this branch, which throws AssertionError carrying that id.
      default:
        throw new AssertionError(id);
    }
  }
}
