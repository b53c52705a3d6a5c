package com.app.mlounge.data.remote.simkl

import android.content.Context
import com.app.mlounge.data.remote.WatchlistSync
import okhttp3.OkHttpClient

/** Simkl watchlist sync: POST /sync/add-to-list and /sync/remove-from-list at the `simkl_url` setting, token `simkl_token`. */
class SimklSyncClient(client: OkHttpClient, context: Context) :
    WatchlistSync(client, context, "simkl_url", "https://api.simkl.com", "simkl_token", "/sync/add-to-list", "/sync/remove-from-list")

/** Simkl account manager; only constructed by the app graph so far. */
class SimklManager
