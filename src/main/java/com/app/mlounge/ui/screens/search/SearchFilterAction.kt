/*
 * Applies a tab choice (kind 0) or a mode choice (any other kind) to the search view model, and
 * refetches only when the list that is now shown is empty. Choosing the value that is already
 * selected does nothing. A search starts only for queries of at least two characters. It first
 * cancels searchJob and then stores the new job there, so only one job reference is held.
 */
package com.app.mlounge.ui.screens.search

import androidx.lifecycle.viewModelScope
import com.app.mlounge.ui.viewmodel.SearchQueryTask
import com.app.mlounge.ui.viewmodel.SearchViewModel
import kotlinx.coroutines.launch

class SearchFilterAction(
    val viewModel: SearchViewModel,
    val index: Int,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Re-selecting the current tab returns without a fetch.
                if (viewModel.tab.value != index) {
                    viewModel.tab.value = index
                    val q = viewModel.query.value
                    // Tab lists are only checked in mode 3, the one mode whose emptiness check
                    // below reads the tab. For example, query "ab" in mode 0 switches the tab
                    // without searching.
                    if (q.length >= 2 && viewModel.mode.value == 3) {
                        // Any index other than 0 or 1 checks the people list.
                        val empty = when (index) {
                            0 -> viewModel.movieResults.value.isEmpty()
                            1 -> viewModel.tvResults.value.isEmpty()
                            else -> viewModel.peopleResults.value.isEmpty()
                        }
                        if (empty) {
                            viewModel.searchJob?.cancel()
                            viewModel.searchJob = viewModel.viewModelScope.launch(block = SearchQueryTask(viewModel, q, null, 1))
                        }
                    }
                }
            }
            else -> {
                if (viewModel.mode.value != index) {
                    viewModel.mode.value = index
                    val q = viewModel.query.value
                    if (q.length >= 2) {
                        // An index with no mapping counts as empty, so it always fetches.
                        val empty = when (index) {
                            0 -> viewModel.popularResults.value.isEmpty()
                            1 -> viewModel.topRatedResults.value.isEmpty()
                            2 -> viewModel.upcomingResults.value.isEmpty()
                            // Mode 3 reads the current tab, which this branch leaves unchanged.
                            3 -> when (viewModel.tab.value) {
                                0 -> viewModel.movieResults.value.isEmpty()
                                1 -> viewModel.tvResults.value.isEmpty()
                                else -> viewModel.peopleResults.value.isEmpty()
                            }
                            4 -> viewModel.nowPlayingResults.value.isEmpty()
                            5 -> viewModel.trendingResults.value.isEmpty()
                            6 -> viewModel.recentResults.value.isEmpty()
                            else -> true
                        }
                        if (empty) {
                            viewModel.searchJob?.cancel()
                            viewModel.searchJob = viewModel.viewModelScope.launch(block = SearchQueryTask(viewModel, q, null, 5))
                        }
                    }
                }
            }
        }
    }
}
