package com.app.mlounge.data.remote

import android.content.Context
import com.app.mlounge.data.local.prefs.PrefsStore
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

/** One HTTP call: a GET, or a POST of [body] as JSON, with the Bearer [token] when given. Throws IOException unless it answers 2xx. */
suspend fun OkHttpClient.callJson(url: String, body: JSONObject? = null, token: String? = null): String = withContext(Dispatchers.IO) {
    val request = Request.Builder().url(url).apply {
        // The Authorization header is added only when a token is given.
        token?.let { header("Authorization", "Bearer $it") }
        // A body turns the request into a POST; without one it stays a GET.
        if (body != null) post(body.toString().toRequestBody("application/json".toMediaType()))
    }.build()
    // execute() blocks, so the call runs on Dispatchers.IO. use closes the response even when the
    // status check throws.
    newCall(request).execute().use { response ->
        if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
        // A missing body becomes an empty string, which a later JSONObject parse rejects with
        // JSONException.
        response.body?.string().orEmpty()
    }
}

/** The base address in setting [name] (or [default]), without a trailing slash; an unset one throws. */
suspend fun baseUrl(ctx: Context, name: String, default: String? = null): String =
    (PrefsStore.get(ctx, name) ?: default ?: throw IOException("Setting $name is not set")).trimEnd('/')

/** GET {api_url setting}/[path] from the content API, as JSON. */
suspend fun OkHttpClient.apiGet(ctx: Context, path: String): JSONObject = JSONObject(callJson(baseUrl(ctx, "api_url") + "/" + path))

/**
 * A null array gives an empty list. Any element that isn't an object makes getJSONObject throw.
 */
internal fun JSONArray?.objects(): List<JSONObject> = if (this == null) emptyList() else List(length()) { getJSONObject(it) }

internal fun JSONObject.strings(): Map<String, String> = keys().asSequence().associateWith { getString(it) }

/** The "title" (or else "name") of each object in a results array. */
fun JSONArray?.titles(): List<String> = objects().map { it.optString("title").ifEmpty { it.optString("name") } }
