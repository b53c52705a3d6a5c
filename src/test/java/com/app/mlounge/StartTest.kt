/*
 * Robolectric tests that the application and MainActivity start with their dependencies injected,
 * and that the ViewModel factory serves each listed ViewModel once per activity. They also check
 * that the intro player's listeners finish playback. The factory test additionally runs
 * StreamViewModel end to end against a MockWebServer.
 */
package com.app.mlounge

import android.media.MediaPlayer
import android.os.Bundle
import com.app.mlounge.data.repository.StreamException
import com.app.mlounge.ui.screens.player.PlayerViewModel
import com.app.mlounge.ui.viewmodel.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appAndActivityStartInjected() {
        val app = app()
        assertNotNull(app.iptvManager); assertNotNull(app.okHttpClient); assertNotNull(app.secondaryOkHttpClient)
        assertNotNull(app.providerManager); assertNotNull(app.prefsHolder)
        val activity = startActivity()
        // assertSame shows that the activity receives the application's instances rather than new
        // ones.
        assertSame(app.okHttpClient, activity.okHttpClient)
        assertSame(app.providerManager, activity.providerManager)
        assertSame(app.prefsHolder, activity.prefsHolder)
        // Robolectric can't make the intro's player, so the intro counts as finished at once.
        assertTrue(activity.playbackFinished.value)
        // A configuration change hands the ViewModels on to the recreated activity.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val home = controller.get().viewModel<HomeViewModel>()
        // Recreating the activity keeps its ViewModelStore, so the same HomeViewModel object comes
        // back.
        assertSame(home, controller.recreate().get().viewModel<HomeViewModel>())
    }

    @Test
    fun factoryServesAllSeventeenViewModels() {
        val server = server()
        // One queued empty stream list is the only answer the producer gets.
        server.answer("""{"streams": []}""")
        // These extras reach StreamViewModel's saved state; the request path below shows the
        // content id arriving there.
        val activity = startActivity(Bundle().apply { putString("contentType", "movie"); putString("contentId", "tt42") })
        val classes = listOf(HomeViewModel::class.java, DetailsViewModel::class.java, IptvSettingsViewModel::class.java,
            DownloadsViewModel::class.java, LocalMediaViewModel::class.java, LibraryViewModel::class.java,
            LiveTvViewModel::class.java, BrowseViewModel::class.java, SourcesViewModel::class.java,
            MetadataViewModel::class.java, PlayerViewModel::class.java, ChannelGuideViewModel::class.java,
            AccountsViewModel::class.java, NetworkToolsViewModel::class.java, StreamViewModel::class.java,
            CollectionsViewModel::class.java, SyncViewModel::class.java)
        val provider = androidx.lifecycle.ViewModelProvider(activity)
        // Asking twice per class must return the same object; the first request also builds each
        // ViewModel, StreamViewModel included.
        for (cls in classes) assertSame(cls.simpleName, provider[cls], provider[cls])
        val stream = provider[StreamViewModel::class.java]
        idleUntil { stream.state.value is StreamException }
        assertEquals(StreamException("No sources found."), stream.state.value)
        // The single request carries the movie route and the adult=false query.
        assertEquals("/soaper/movie/tt42?adult=false", server.next().path)
        server.shutdown()
    }

    @Test
    fun playbackListenersFinishAndReleaseThePlayer() {
        val activity = startActivity()
        activity.playbackFinished.value = false
        activity.player = MediaPlayer()
        // Completion marks playback as finished and clears the activity's player reference.
        PlaybackCompletionListener(activity).onCompletion(activity.player)
        assertTrue(activity.playbackFinished.value)
        assertNull(activity.player)

        activity.playbackFinished.value = false
        activity.player = MediaPlayer()
        // onError returns true, reporting the error as handled, and has the same effect as
        // completion.
        assertTrue(PlaybackErrorListener(activity).onError(activity.player, 1, 0))
        assertTrue(activity.playbackFinished.value)
        assertNull(activity.player)
    }
}
