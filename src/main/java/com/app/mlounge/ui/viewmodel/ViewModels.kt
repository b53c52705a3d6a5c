/*
 * Declares ViewModel classes whose constructors only take their dependencies. Because no parameter
 * is marked val or var, nothing is stored, and the classes have no members beyond what ViewModel
 * gives them. Each class still needs exactly these parameter types in this order, since whatever
 * constructs it must pass matching arguments. ViewModelProvider keeps one instance per class for
 * an activity, which StartTest checks for every one of them.
 */
package com.app.mlounge.ui.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.app.mlounge.data.download.AppDownloadManager
import com.app.mlounge.data.iptv.IptvDataSource
import com.app.mlounge.data.iptv.IptvManager
import com.app.mlounge.data.iptv.IptvRepository
import com.app.mlounge.data.local.dao.LiveTvDao
import com.app.mlounge.data.local.dao.LocalMediaDao
import com.app.mlounge.data.local.prefs.AppPreferences
import com.app.mlounge.data.local.prefs.PrefsHolder
import com.app.mlounge.data.music.MusicRepository
import com.app.mlounge.data.remote.api.ChqNtvApi
import com.app.mlounge.data.remote.api.NtvApi
import com.app.mlounge.data.remote.debrid.AllDebridManager
import com.app.mlounge.data.remote.debrid.OffCloudManager
import com.app.mlounge.data.remote.debrid.PremiumizeManager
import com.app.mlounge.data.remote.debrid.RealDebridManager
import com.app.mlounge.data.remote.debrid.TorBoxManager
import com.app.mlounge.data.remote.simkl.SimklManager
import com.app.mlounge.data.remote.simkl.SimklSyncClient
import com.app.mlounge.data.remote.trakt.TraktManager
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import com.app.mlounge.data.repository.ContentRepository
import com.app.mlounge.data.repository.MetadataRepository
import com.app.mlounge.data.repository.StreamSourceRepository
import com.app.mlounge.data.repository.WatchHistoryRepository
import com.app.mlounge.data.repository.WatchProgressRepository
import com.app.mlounge.data.repository.WatchlistRepository

// The ViewModels that SwitchingProvider builds and that no job reads yet: their constructors only.

class HomeViewModel(contentRepository: ContentRepository, watchlistRepository: WatchlistRepository, prefs: PrefsHolder,
    appPreferences: AppPreferences) : ViewModel()

/**
 * The three watch stores come after the content repository, in the same order LibraryViewModel
 * uses.
 */
class DetailsViewModel(contentRepository: ContentRepository, watchlistRepository: WatchlistRepository,
    watchProgressRepository: WatchProgressRepository, watchHistoryRepository: WatchHistoryRepository) : ViewModel()

/**
 * Both arguments are only seen during construction, which does nothing with them.
 */
class IptvSettingsViewModel(prefs: PrefsHolder, iptvRepository: IptvRepository) : ViewModel()

class DownloadsViewModel(downloadManager: AppDownloadManager, prefs: PrefsHolder) : ViewModel()

/**
 * The Context is a plain parameter and is not kept, so the ViewModel holds no reference to it
 * after construction.
 */
class LocalMediaViewModel(contentRepository: ContentRepository, localMediaDao: LocalMediaDao, context: Context) : ViewModel()

/**
 * The same three watch stores as DetailsViewModel, without the content repository.
 */
class LibraryViewModel(watchlistRepository: WatchlistRepository, watchProgressRepository: WatchProgressRepository,
    watchHistoryRepository: WatchHistoryRepository) : ViewModel()

/**
 * The same parameters as CollectionsViewModel, plus a music repository inserted before the
 * progress repository.
 */
class BrowseViewModel(metadataRepository: MetadataRepository, contentRepository: ContentRepository,
    watchlistRepository: WatchlistRepository, prefs: PrefsHolder, musicRepository: MusicRepository,
    watchProgressRepository: WatchProgressRepository, watchHistoryRepository: WatchHistoryRepository) : ViewModel()

/**
 * The Context, as in LocalMediaViewModel, is not kept.
 */
class SourcesViewModel(context: Context, streamSourceRepository: StreamSourceRepository, downloadManager: AppDownloadManager,
    prefs: PrefsHolder) : ViewModel()

class MetadataViewModel(metadataRepository: MetadataRepository) : ViewModel()

/**
 * The widest dependency set here, ten arguments; every one must be supplied even though none is
 * kept.
 */
class ChannelGuideViewModel(metadataRepository: MetadataRepository, contentRepository: ContentRepository,
    streamSourceRepository: StreamSourceRepository, iptvManager: IptvManager, iptvRepository: IptvRepository,
    liveTvDao: LiveTvDao, ntvApi: NtvApi, chqNtvApi: ChqNtvApi, iptvDataSource: IptvDataSource, prefs: PrefsHolder) : ViewModel()

/**
 * The Trakt and Simkl types appear here as manager, sync manager, manager, sync client.
 */
class AccountsViewModel(prefs: PrefsHolder, premiumizeManager: PremiumizeManager, torBoxManager: TorBoxManager,
    allDebridManager: AllDebridManager, realDebridManager: RealDebridManager, offCloudManager: OffCloudManager,
    traktManager: TraktManager, traktSyncManager: TraktSyncManager, simklManager: SimklManager,
    simklSyncClient: SimklSyncClient) : ViewModel()

class CollectionsViewModel(metadataRepository: MetadataRepository, contentRepository: ContentRepository,
    watchlistRepository: WatchlistRepository, prefs: PrefsHolder, watchProgressRepository: WatchProgressRepository,
    watchHistoryRepository: WatchHistoryRepository) : ViewModel()

/**
 * Shares its Trakt and Simkl types with AccountsViewModel but orders them as Trakt manager, Simkl
 * manager, Trakt sync manager, Simkl sync client, so arguments for one can't be passed
 * positionally to the other.
 */
class SyncViewModel(watchlistRepository: WatchlistRepository, watchProgressRepository: WatchProgressRepository,
    metadataRepository: MetadataRepository, watchHistoryRepository: WatchHistoryRepository, traktManager: TraktManager,
    simklManager: SimklManager, traktSyncManager: TraktSyncManager, simklSyncClient: SimklSyncClient) : ViewModel()
