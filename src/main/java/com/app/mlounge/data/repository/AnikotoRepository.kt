/*
 * Calls the stream service at the stream_url setting and maps its JSON into the stream models.
 * Every request goes through get, which has no default address, so an unset stream_url throws
 * IOException. resolveAdultSource and findEpisode turn any failure into null. The stream and
 * source fetches let HTTP and JSON errors through. validateStream is the only blocking call, and
 * it uses the client its caller passes in.
 */
package com.app.mlounge.data.repository

import android.content.Context
import android.net.Uri
import com.app.mlounge.data.local.prefs.PrefsStore
import com.app.mlounge.data.remote.baseUrl
import com.app.mlounge.data.remote.callJson
import com.app.mlounge.data.remote.model.AnikotoResults
import com.app.mlounge.data.remote.objects
import com.app.mlounge.data.remote.strings
import com.app.mlounge.data.remote.model.AnikotoSource
import com.app.mlounge.data.remote.model.AnikotoSourcesResponse
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerResolveResponse
import com.app.mlounge.data.remote.model.EpornerSourceDetail
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

/**
 * The stream service at the `stream_url` setting:
 * GET soaper/movie/{id}, soaper/tv/{id}/{season}/{episode} ({"streams": [...]}), adult/{type}/{id} ({"sources": {group: {quality: detail}}}),
 * resolve?url= ({"url": ...}), anikoto/episode?title=&episode= ({"contentId", "episodeId"}) and anikoto/sources?id=&episode=&lang=.
 */
class AnikotoRepository(private val client: OkHttpClient, private val context: Context) {
    private suspend fun get(path: String, vararg query: Pair<String, Any>): JSONObject {
        // Callers encode the path parts themselves. Query values go through toString and then
        // appendQueryParameter, which encodes them; for example, "url" to "a b" gives ?url=a%20b.
        val url = Uri.parse(baseUrl(context, "stream_url") + "/" + path).buildUpon()
        query.forEach { (k, v) -> url.appendQueryParameter(k, v.toString()) }
        return JSONObject(client.callJson(url.build().toString()))
    }

    /**
     * Only the exact string "true" counts. An unset setting or any other value is false.
     */
    suspend fun isAdultEnabled(): Boolean = PrefsStore.get(context, "adult_enabled") == "true"

    /**
     * adult is sent as the text true or false.
     */
    suspend fun fetchSoaperMovieStreams(contentId: String, adult: Boolean) =
        streams(get("soaper/movie/${Uri.encode(contentId)}", "adult" to adult))

    suspend fun fetchSoaperTvStreams(contentId: String, season: Int, episode: Int, adult: Boolean) =
        streams(get("soaper/tv/${Uri.encode(contentId)}/$season/$episode", "adult" to adult))

    /**
     * A missing streams array gives an empty list.
     */
    private fun streams(json: JSONObject): List<ChqStream> = json.optJSONArray("streams").objects().map {
        // type falls back to HLS when absent. The answer's url becomes the playlist, which is read
        // back as url. Both source fields are "soaper", and needsResolve is false when absent.
        ChqStream(it.optString("title"), it.optString("url"), it.optString("type", "HLS"), "soaper", "soaper",
            it.optJSONObject("headers")?.strings(), null).apply { needsResolve = it.optBoolean("needsResolve") }
    }

    /** The adult source's streams, or null when the service has none for [id]. */
    suspend fun resolveAdultSource(type: String, id: String): EpornerResolveResponse? = runCatching {
        // A missing sources object throws inside runCatching, as do an HTTP error and an unset
        // stream_url; each of these yields null.
        val groups = get("adult/${Uri.encode(type)}/${Uri.encode(id)}").getJSONObject("sources")
        // Group and quality names are kept as keys. For example, {"hd": {"720": {"quality":
        // "720p", "codec": ""}}} gives hd, then 720, then a detail with quality "720p" and codec
        // null.
        EpornerResolveResponse(groups.keys().asSequence().associateWith { group ->
            val qualities = groups.getJSONObject(group)
            qualities.keys().asSequence().associateWith { q ->
                qualities.getJSONObject(q).let { EpornerSourceDetail(it.optString("quality").ifEmpty { null }, it.optString("codec").ifEmpty { null }) }
            }
        })
    }.getOrNull()

    /**
     * A stream without a url sends an empty url parameter. An empty or missing url in the answer
     * gives null, while a non-2xx status throws.
     */
    suspend fun resolveChqStreamUrl(stream: ChqStream, referer: String?): String? =
        get("resolve", "url" to stream.url.orEmpty()).optString("url").ifEmpty { null }

    /** Requests [url] with the stream's headers: "ok" when it answers 2xx, else why not. */
    fun validateStream(client: OkHttpClient, url: String, stream: ChqStream): String = try {
        // Not a suspend function: execute() blocks the calling thread, so callers must stay off
        // the main thread.
        val request = Request.Builder().url(url).apply { stream.headers?.forEach { (k, v) -> header(k, v) } }.build()
        client.newCall(request).execute().use { if (it.isSuccessful) "ok" else "HTTP ${it.code}" }
    } catch (e: Exception) {
        // Any Exception, such as a malformed URL or a failed connection, comes back as its message
        // instead of being thrown.
        e.message ?: e.toString()
    }

    /** The content and episode ids of [title]'s episode, or null when the service can't find them. */
    suspend fun findEpisode(title: String, episode: Int): Pair<String, String>? = runCatching {
        get("anikoto/episode", "title" to title, "episode" to episode).let { it.getString("contentId") to it.getString("episodeId") }
    }.getOrNull()

    /**
     * A missing results object gives null results, and missing sources or tracks give null lists,
     * not empty ones. A source's empty type becomes null, while an absent file stays an empty
     * string.
     */
    suspend fun fetchSources(contentId: String, episodeId: String, language: String): AnikotoSourcesResponse {
        val results = get("anikoto/sources", "id" to contentId, "episode" to episodeId, "lang" to language).optJSONObject("results")
        return AnikotoSourcesResponse(results?.let { r ->
            AnikotoResults(
                r.optJSONArray("sources")?.objects()?.map { AnikotoSource(it.optString("file"), it.optString("type").ifEmpty { null }) },
                r.optJSONObject("headers")?.strings(),
                r.optJSONArray("tracks")?.let { t -> List(t.length()) { t.getString(it) } },
            )
        })
    }
}

/** The adult source type of an id: the part before "type:id", else "eporner". */
internal fun adultSourceType(id: String): String {
    // The id is split only when its colon comes after at least one character. "abc:12" gives
    // "abc", while ":12" and "12" fall back to the default type.
    val colon = id.indexOf(':')
    return if (colon > 0) id.substring(0, colon) else "eporner"
}
