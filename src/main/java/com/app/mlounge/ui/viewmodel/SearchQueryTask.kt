/*
 * Picks an endpoint path and its result flow from kind and the view model's tab or mode, GETs the
 * path with the encoded query, and replaces that flow's list with the titles of "results".
 */
package com.app.mlounge.ui.viewmodel

import android.app.Application
import android.net.Uri
import com.app.mlounge.data.remote.apiGet
import com.app.mlounge.data.remote.titles
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * A search of the content API at `api_url` for [query]: kind 1 the current tab's list (search/movie, search/tv,
 * search/person), kind 5 the current mode's list (0 movie/popular, 1 movie/top_rated, 2 movie/upcoming, 3 the tab's,
 * 4 movie/now_playing, 5 trending, 6 recent). A failed request leaves the list as it was.
 */
class SearchQueryTask(val viewModel: SearchViewModel, val query: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Any tab other than 0 or 1 searches people.
     */
    private fun tabList() = when (viewModel.tab.value) {
        0 -> "search/movie" to viewModel.movieResults
        1 -> "search/tv" to viewModel.tvResults
        else -> "search/person" to viewModel.peopleResults
    }

    override suspend fun invoke(p1: CoroutineScope) {
        // Kind 5 with mode 1, for example, gives movie/top_rated and topRatedResults; a kind other
        // than 1 or 5 throws AssertionError.
        val (path, list: MutableStateFlow<List<Any?>>) = when (kind) {
            1 -> tabList()
            // Mode 3 falls back to the tab's search, and an unknown mode returns without making a
            // request.
            5 -> when (viewModel.mode.value) {
                0 -> "movie/popular" to viewModel.popularResults
                1 -> "movie/top_rated" to viewModel.topRatedResults
                2 -> "movie/upcoming" to viewModel.upcomingResults
                3 -> tabList()
                4 -> "movie/now_playing" to viewModel.nowPlayingResults
                5 -> "trending" to viewModel.trendingResults
                6 -> "recent" to viewModel.recentResults
                else -> return
            }
            else -> throw AssertionError(kind)
        }
        val results = try {
            // The query is added to every path, list paths too; "a&b" is sent as query=a%26b.
            viewModel.client.apiGet(viewModel.getApplication<Application>(), "$path?query=${Uri.encode(query)}").optJSONArray("results")
        } catch (e: Exception) {
            return
        }
        // The whole list is replaced, not appended to.
        list.value = results.titles()
    }
}
