/*
 * Looks up the device's public IP with a blocking GET through the owner's HTTP client and reads
 * the `ip` field of the JSON reply, returning null when the call fails or the field is blank.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.data.local.prefs.PrefsStore
import okhttp3.Request

class FetchPublicIpLambda(val owner: PublicIpFetcher) {
    suspend operator fun invoke(): String? {
        // The `ip_url` setting points the lookup at another address.
        val url = PrefsStore.get(owner.prefs.context, "ip_url") ?: "https://api.ipify.org?format=json"
        val request = Request.Builder().url(url).get().build()
        // `use` closes the response on every path, including the early null return for a
        // non-success status.
        return owner.client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@use null
            val body = response.body!!.string()
            val json = org.json.JSONObject(body)
            val value = json.optString("ip", "")
            if (value.isBlank()) null else value
        }
    }
}
