/*
 * Turns a live TV channel's source into a playable stream URL plus its request headers.
 */
package com.app.mlounge.data.remote.ntv

import android.content.Context
import android.net.Uri
import com.app.mlounge.data.remote.baseUrl
import com.app.mlounge.data.remote.callJson
import com.app.mlounge.data.remote.strings
import okhttp3.OkHttpClient
import org.json.JSONObject

/** A playable live TV stream. */
data class NtvStream(val url: String, val headers: Map<String, String>)

/** A live TV channel and where its stream comes from. */
data class NtvChannel(val name: String, val sourceId: String, val sourceUrl: String, val sourceType: String, val target: String)

/**
 * Resolves live TV streams: a "direct" source answers its own URL; any other is one GET of its sourceUrl, or of
 * {api_url}/ntv/resolve?id=&target= when it has none, answering {"url": ..., "headers": {...}}.
 */
class NtvClient(private val client: OkHttpClient) {
    suspend fun resolve(context: Context, name: String, sourceId: String, sourceUrl: String, sourceType: String, target: String): NtvStream? {
        // No network call: the source URL is returned as it is, even when blank.
        if (sourceType == "direct") return NtvStream(sourceUrl, emptyMap())
        // A blank sourceUrl falls back to the resolve endpoint, with id and target URL-encoded. An
        // unset api_url throws IOException.
        val url = sourceUrl.ifBlank { baseUrl(context, "api_url") + "/ntv/resolve?id=" + Uri.encode(sourceId) + "&target=" + Uri.encode(target) }
        val json = JSONObject(client.callJson(url))
        // A missing or empty url gives null. A non-2xx status throws IOException, and a body that
        // isn't JSON throws JSONException.
        val streamUrl = json.optString("url").ifEmpty { return null }
        // Absent headers give an empty map.
        return NtvStream(streamUrl, json.optJSONObject("headers")?.strings() ?: emptyMap())
    }
}
