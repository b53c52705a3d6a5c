/*
 * Checks four unrelated behaviours of AppServiceAdapter under Robolectric. The app's OkHttp client
 * must write request lines under the TMDB_HTTP log tag. Transport contexts that have at least one
 * event must be read from an in-memory SQLite database. Each variant must hand back a registered
 * executor instance, and a report file must be deleted only after a successful task. The tests
 * share no state: each creates its own server, database or temp file.
 */
package com.app.mlounge.di

import android.database.sqlite.SQLiteDatabase
import com.app.mlounge.answer
import com.app.mlounge.app
import com.app.mlounge.server
import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.gms.tasks.i
import com.google.firebase.concurrent.ExecutorsRegistrar
import com.google.firebase.crashlytics.internal.common.b
import java.io.File
import okhttp3.Request
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AppServiceAdapterTest {
    @Test
    fun requestsThroughTheAppClientAreLoggedUnderTmdbHttp() {
        val server = server()
        server.answer("{}")
        app().okHttpClient.newCall(Request.Builder().url(server.url("/movie/1")).build()).execute().close()
        // Matching the exact '--> GET <url>' line means both the tag and the request-line format
        // must stay as logged; the whole list of messages is the failure text if the line is
        // missing.
        val lines = ShadowLog.getLogsForTag("TMDB_HTTP").map { it.msg }
        assertTrue(lines.toString(), lines.contains("--> GET ${server.url("/movie/1")}"))
        server.shutdown()
    }

    @Test
    fun transportContextsWithEventsAreRead() {
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT, priority INTEGER, extras TEXT)")
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER)")
        // Context 3 has no event and must be left out, and context 1 has two events yet must
        // appear once; priorities 2 and 0 are expected back as HIGHEST and DEFAULT.
        db.execSQL("INSERT INTO transport_contexts VALUES (1, 'cct', 2, 'AQI='), (2, 'fl', 0, NULL), (3, 'idle', 1, NULL)")
        db.execSQL("INSERT INTO events (context_id) VALUES (1), (1), (2)")
        @Suppress("UNCHECKED_CAST")
        val contexts = (AppServiceAdapter(0).apply(db) as List<TransportContext>).sortedBy { it.backendName }
        assertEquals(listOf("cct", "fl"), contexts.map { it.backendName })
        assertEquals(listOf(Priority.HIGHEST, Priority.DEFAULT), contexts.map { it.priority })
        // Context 1's extras text must come back as a byte array, and a NULL extras column as null
        // rather than an empty array.
        assertArrayEquals(byteArrayOf(1, 2), contexts[0].extras)
        assertNull(contexts[1].extras)
    }

    @Test
    fun eachVariantGetsItsExecutor() {
        // assertSame checks identity, so the value must be the very instance held by each
        // registrar field, not an equivalent executor.
        assertSame(ExecutorsRegistrar.a.get(), AppServiceAdapter(23).f(null))
        assertSame(ExecutorsRegistrar.c.get(), AppServiceAdapter(24).f(null))
        assertSame(ExecutorsRegistrar.b_2.get(), AppServiceAdapter(25).f(null))
        assertSame(com.google.firebase.concurrent.i.INSTANCE, AppServiceAdapter(0).f(null))
    }

    @Test
    fun reportFileIsDeletedOnlyWhenTheTaskSucceeded() {
        // Created up front so that the first check can prove a failed task leaves the file in
        // place.
        val file = File.createTempFile("report", ".json")
        assertEquals(false, AppServiceAdapter(0).c(i(null, IllegalStateException("offline"))))
        assertTrue(file.exists())
        assertEquals(true, AppServiceAdapter(0).c(i(b("session-1", file), null)))
        assertFalse(file.exists())
    }
}
