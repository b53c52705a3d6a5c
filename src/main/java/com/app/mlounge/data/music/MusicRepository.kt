/*
 * Searches music through the shared content API call and keeps only the titles of the results.
 */
package com.app.mlounge.data.music

import android.content.Context
import android.net.Uri
import com.app.mlounge.data.remote.apiGet
import com.app.mlounge.data.remote.model.MusicSearchResponse
import com.app.mlounge.data.remote.titles
import okhttp3.OkHttpClient

/** Music from the content API at `api_url`: GET music/search?q=&type= ({"results": [{"title": ...}]}). */
class MusicRepository(private val client: OkHttpClient, private val context: Context) {
    /**
     * query is URL-encoded but type is not. A response without results gives an empty list. An
     * unset api_url or a non-2xx answer throws IOException.
     */
    suspend fun search(query: String, type: String) = MusicSearchResponse(
        client.apiGet(context, "music/search?q=${Uri.encode(query)}&type=$type").optJSONArray("results").titles())
}
