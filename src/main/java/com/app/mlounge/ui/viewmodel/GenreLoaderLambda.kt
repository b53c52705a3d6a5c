/*
 * Runs one of two genre jobs for the anime view model: variant 0 follows later StateHolder
 * updates, and any other variant fetches genres once on the IO dispatcher and stores them.
 */
package com.app.mlounge.ui.viewmodel

import com.app.mlounge.ui.screens.anime.AnimeStateCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.withContext

class GenreLoaderLambda(val owner: AnimeViewModel, val variant: Int) {
    suspend operator fun invoke() { if (variant == 0) collectGenres() else loadGenres() }

    private suspend fun collectGenres() {
        // drop(1) skips the first emitted value, so only emissions after it reach the collector.
        com.app.mlounge.util.StateHolder.state.drop(1).collect(AnimeStateCollector(owner, 2))
    }

    private suspend fun loadGenres() {
        try {
            val repository = owner.repository
            val response = withContext(Dispatchers.IO) { repository.getAnimeGenres() }
            // A response without data clears the list to empty rather than keeping the old genres.
            owner.genres.value = response.data?.genres ?: emptyList()
        } catch (e: Exception) {
            // Failures leave the genre list unchanged
        }
    }
}
