/*
 * Shared sync client that TraktSyncManager and SimklSyncClient configure with their setting names
 * and paths. Each add or remove is one JSON POST.
 */
package com.app.mlounge.data.remote

import android.content.Context
import com.app.mlounge.data.local.prefs.PrefsStore
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject

/**
 * Sends watchlist adds and removes to a sync service: POST {setting urlName}{addPath} or {removePath} with
 * {"movies"|"shows": [{"title": ..., "ids": {"imdb": ...}}]} and the token of setting [tokenName] as a Bearer
 * header. Without a token nothing is sent; a failed call throws.
 */
open class WatchlistSync(
    private val client: OkHttpClient,
    private val context: Context,
    private val urlName: String,
    private val defaultUrl: String,
    private val tokenName: String,
    private val addPath: String,
    private val removePath: String,
) {
    private suspend fun send(path: String, kind: String, imdbId: String, title: String?, season: Int? = null, episode: Int? = null) {
        // The token is read on every call, so signing in or out takes effect at once. Without a
        // token the call returns without sending anything.
        val token = PrefsStore.get(context, tokenName) ?: return
        // org.json drops a key that is put with null. Removals therefore send only the ids, and a
        // movie without season or episode omits those fields.
        val item = JSONObject().put("ids", JSONObject().put("imdb", imdbId)).put("title", title).put("season", season).put("episode", episode)
        // defaultUrl covers an unset address setting, so only the HTTP call can fail here.
        client.callJson(baseUrl(context, urlName, defaultUrl) + path, JSONObject().put(kind, JSONArray().put(item)), token)
    }

    suspend fun addMovie(imdbId: String, title: String, season: Int?, episode: Int?) = send(addPath, "movies", imdbId, title, season, episode)
    suspend fun addShow(imdbId: String, title: String) = send(addPath, "shows", imdbId, title)
    /**
     * The stored key is sent as the imdb id.
     */
    suspend fun removeMovieById(key: String) = send(removePath, "movies", key, null)
    suspend fun removeShowById(key: String) = send(removePath, "shows", key, null)
}
