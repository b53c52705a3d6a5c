/*
 * Keeps saved shows and movies in the local DAOs and mirrors single changes to the Trakt and Simkl
 * sync clients. Each add or remove writes locally first, then calls Trakt, then Simkl. The sync
 * clients are Dagger Lazy handles, built on their first get() and reused after. An exception from
 * one step skips the later steps but leaves earlier ones in place.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.local.dao.ContinueWatchingDao
import com.app.mlounge.data.local.dao.ShowDao
import com.app.mlounge.data.local.entity.MovieEntity
import com.app.mlounge.data.local.entity.ShowEntity
import com.app.mlounge.data.remote.simkl.SimklSyncClient
import com.app.mlounge.data.remote.trakt.TraktSyncManager
import javax.inject.Inject

/**
 * Repository for watchlist (saved shows and movies).
 * Single adds and removals are also sent to Trakt and Simkl; removals by a list of keys are local only.
 */
class WatchlistRepository @Inject constructor(
    private val showDao: ShowDao,
    private val movieDao: ContinueWatchingDao,
    private val traktSyncManager: dagger.Lazy<TraktSyncManager>,
    private val simklSyncClient: dagger.Lazy<SimklSyncClient>,
) {

    suspend fun removeMoviesByKeys(keys: List<String>) { movieDao.removeByIds(keys) }

    suspend fun removeShowsByKeys(keys: List<String>) { showDao.removeByIds(keys) }

    suspend fun addMovie(movie: MovieEntity) {
        movieDao.addMovie(movie)
        // Remote adds send imdbId, title, season and episode rather than the entity itself.
        traktSyncManager.get().addMovie(movie.imdbId, movie.title, movie.season, movie.episode)
        simklSyncClient.get().addMovie(movie.imdbId, movie.title, movie.season, movie.episode)
    }

    suspend fun addShow(show: ShowEntity) {
        showDao.addShow(show)
        traktSyncManager.get().addShow(show.imdbId, show.title)
        simklSyncClient.get().addShow(show.imdbId, show.title)
    }

    /**
     * Read-only: nothing is sent to Trakt or Simkl.
     */
    fun observeSavedShow(key: String) = showDao.observeByKey(key)

    suspend fun removeMovieById(key: String) {
        movieDao.removeById(key)
        // Remote removal uses the same key as the local row, while adds send imdbId.
        traktSyncManager.get().removeMovieById(key)
        simklSyncClient.get().removeMovieById(key)
    }

    suspend fun removeShowById(key: String) {
        showDao.removeById(key)
        traktSyncManager.get().removeShowById(key)
        simklSyncClient.get().removeShowById(key)
    }

    /** Adds the show when it isn't saved yet, otherwise removes it. Returns true when the show was added. */
    suspend fun toggleShow(show: ShowEntity): Boolean {
        // Null means no saved row for this key, so a first call on an unsaved show adds it and
        // returns true, and a second call removes it and returns false.
        val existing = showDao.isSaved(show.key)
        return if (existing == null) {
            showDao.addShow(show)
            traktSyncManager.get().addShow(show.imdbId, show.title)
            simklSyncClient.get().addShow(show.imdbId, show.title)
            true
        } else {
            showDao.removeById(show.key)
            traktSyncManager.get().removeShowById(show.key)
            simklSyncClient.get().removeShowById(show.key)
            false
        }
    }
}
