/*
 * Robolectric tests for settings storage, key-binding capture and the start-up reconciliation of
 * downloads. ReconcileApp prepares the disk and the database before the real application starts,
 * so the download manager's start-up job sees that state. The reconcile test selects ReconcileApp
 * through @Config and then waits on that job.
 */
package com.app.mlounge

import android.content.ContentValues
import android.os.Environment
import android.view.KeyEvent
import androidx.compose.runtime.f1
import androidx.compose.ui.input.key.b
import androidx.datastore.preferences.core.edit
import com.app.mlounge.data.download.AppDownloadManager
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.prefs.PrefsStore
import com.app.mlounge.ui.screens.search.SearchKeyHandler
import com.app.mlounge.ui.viewmodel.LoadPrefLambda
import com.app.mlounge.ui.viewmodel.SettingsViewModel
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The app, started with download rows and files already in place (and no download_location setting). */
class ReconcileApp : CinemaHQApp() {
    lateinit var folder: File

    override fun onCreate() {
        // Clearing every setting first leaves download_location unset for the reconcile pass.
        runBlocking { PrefsStore.dataStore(this@ReconcileApp).edit { it.clear() } }
        folder = File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CinemaHQ").apply { mkdirs() }
        File(folder, "kept.mp4").writeText("k")
        File(folder, "orphan.mp4").writeText("o")
        File(folder, "sub").mkdirs()
        // Writes three rows: one for a file that exists, one whose file was never written, and one
        // content URI. use closes this connection before the app opens the database.
        AppDatabase(this).use { db ->
            for (path in listOf(File(folder, "kept.mp4").absolutePath, File(folder, "gone.mp4").absolutePath, "content://docs/document/9")) {
                db.write("downloads") { insert("downloads", null, ContentValues().apply { put("title", path); put("filePath", path) }) }
            }
        }
        // Runs last, so the application's start-up work finds the files and rows already in place.
        super.onCreate()
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @Test
    fun eachIdWritesItsSetting() = runBlocking {
        val vm = startActivity().viewModel<SettingsViewModel>()
        // Both 8 and -1 write key_bindings; since -1 comes last, the final check confirms it
        // overwrote value8.
        val expected = listOf(0 to "download_location", 3 to "simkl_token", 7 to "stream_url", 8 to "key_bindings", -1 to "key_bindings")
        for ((id, name) in expected) {
            LoadPrefLambda(id, vm, "value$id").invoke()
            assertEquals("value$id", PrefsStore.get(app(), name))
        }
    }

    @Test
    fun keyBindingIsSavedAndBackCancels() {
        settings("key_bindings" to """{"a":23}""")
        val vm = startActivity().viewModel<SettingsViewModel>()
        // The saved bindings show before a key is pressed, so the screen's first read is over by then.
        idleUntil { vm.keyBindings.value.isNotEmpty() }
        assertEquals(mapOf("a" to 23), vm.keyBindings.value)
        val back = f1<Any?>("menu")
        // While a binding for menu is pending, key code 4 pressed down is consumed and clears it,
        // and menu never reaches keyBindings.
        assertTrue(SearchKeyHandler(mapOf("a" to 23), vm, back, 5)(b(KeyEvent(KeyEvent.ACTION_DOWN, 4))) as Boolean)
        assertNull(back.value)
        val waiting = f1<Any?>("play")
        // A key-up of 66 is not consumed and leaves play pending; only the key-down records it.
        assertFalse(SearchKeyHandler(mapOf("a" to 23), vm, waiting, 5)(b(KeyEvent(KeyEvent.ACTION_UP, 66))) as Boolean)
        assertTrue(SearchKeyHandler(mapOf("a" to 23), vm, waiting, 5)(b(KeyEvent(KeyEvent.ACTION_DOWN, 66))) as Boolean)
        assertNull(waiting.value)
        // The binding is saved asynchronously, so the test waits for the map to hold two entries.
        idleUntil { vm.keyBindings.value.size == 2 }
        assertEquals(mapOf("a" to 23, "play" to 66), vm.keyBindings.value)
    }

    @Test
    @Config(application = ReconcileApp::class)
    fun reconcileAtStartRemovesMissingRowsAndOrphanFiles() = runBlocking {
        // The reconcile job is joined next, so the checks below see its finished result.
        val app = app() as ReconcileApp
        (component().downloadManagerProvider.get() as AppDownloadManager).reconcileJob.join()
        val db = component().appDatabaseProvider.get() as AppDatabase
        val rows = db.downloadDao().getAllDownloadsSync().first()
        // Only the row whose file exists survives; the rows for the missing file and for the
        // content URI are removed.
        assertEquals(listOf(File(app.folder, "kept.mp4").absolutePath), rows.map { it.filePath })
        // orphan.mp4 has no row and is deleted, while the sub directory is left in place.
        assertEquals(setOf("kept.mp4", "sub"), app.folder.list()!!.toSet())
    }
}
