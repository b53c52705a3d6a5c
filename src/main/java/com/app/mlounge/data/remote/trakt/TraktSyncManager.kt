package com.app.mlounge.data.remote.trakt

import android.content.Context
import com.app.mlounge.data.remote.WatchlistSync
import okhttp3.OkHttpClient

/** Trakt watchlist sync: POST /sync/watchlist and /sync/watchlist/remove at the `trakt_url` setting, token `trakt_token`. */
class TraktSyncManager(client: OkHttpClient, context: Context) :
    WatchlistSync(client, context, "trakt_url", "https://api.trakt.tv", "trakt_token", "/sync/watchlist", "/sync/watchlist/remove")
