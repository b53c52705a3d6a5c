/*
 * A flow collector that ignores each value it receives and runs variant 1 of GenreLoaderLambda for
 * its view model; any other variant throws AssertionError on the first value.
 */
package com.app.mlounge.ui.screens.anime

import com.app.mlounge.ui.viewmodel.AnimeViewModel
import com.app.mlounge.ui.viewmodel.GenreLoaderLambda
import kotlinx.coroutines.flow.FlowCollector

/** Variant 2: each value it receives loads the anime genres again. */
class AnimeStateCollector(val owner: AnimeViewModel, val variant: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (variant != 2) throw AssertionError(variant)
        GenreLoaderLambda(owner, 1)()
    }
}
