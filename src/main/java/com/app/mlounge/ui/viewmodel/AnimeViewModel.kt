/*
 * Holds the anime genres in a StateFlow that starts empty, and at creation launches
 * GenreLoaderLambda variants 1 and 0 on viewModelScope as separate coroutines, so neither waits
 * for the other.
 */
package com.app.mlounge.ui.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.app.mlounge.CinemaHQApp
import com.app.mlounge.data.repository.AnimeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The anime screen's ViewModel: it loads the genres when it starts and again after each StateHolder change. */
class AnimeViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The cast throws ClassCastException unless the application is a CinemaHQApp.
     */
    val repository = AnimeRepository((app as CinemaHQApp).okHttpClient, app)
    val genres = MutableStateFlow<List<String>>(emptyList())

    init {
        viewModelScope.launch { GenreLoaderLambda(this@AnimeViewModel, 1)() }
        viewModelScope.launch { GenreLoaderLambda(this@AnimeViewModel, 0)() }
    }
}
