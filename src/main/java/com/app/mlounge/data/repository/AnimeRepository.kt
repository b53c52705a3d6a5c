/*
 * Fetches the anime genre list through apiGet and wraps it in nullable holders, so a missing
 * "data" object gives a null data field instead of an exception.
 */
package com.app.mlounge.data.repository

import android.content.Context
import com.app.mlounge.data.remote.apiGet
import okhttp3.OkHttpClient

data class AnimeGenres(val genres: List<String>?)

data class AnimeGenresResponse(val data: AnimeGenres?)

/** Anime data from the content API at `api_url`: GET anime/genres ({"data": {"genres": [...]}}). */
class AnimeRepository(private val client: OkHttpClient, private val context: Context) {
    suspend fun getAnimeGenres(): AnimeGenresResponse {
        val data = client.apiGet(context, "anime/genres").optJSONObject("data")
        // A missing "genres" array gives null genres; ["a","b"] gives listOf("a","b").
        return AnimeGenresResponse(data?.let { d -> AnimeGenres(d.optJSONArray("genres")?.let { g -> List(g.length()) { g.getString(it) } }) })
    }
}
