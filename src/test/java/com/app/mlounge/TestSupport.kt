/*
 * Helpers shared by the Robolectric tests: reaching the running application and its component,
 * launching MainActivity and rewriting settings. They also point every remote URL setting at a
 * MockWebServer, whose answers are either queued or routed by path. idleUntil lets main-looper
 * work settle before the assertions run.
 */
package com.app.mlounge

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.app.mlounge.data.local.prefs.PrefsStore
import kotlinx.coroutines.runBlocking
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.MockWebServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Shared test helpers: the started app, its settings, and a MockWebServer set into them.

fun app() = RuntimeEnvironment.getApplication() as CinemaHQApp

/**
 * Casts the application's generated component, so tests can take singletons from its providers.
 */
fun component() = app().generatedComponent() as AppComponentImpl

/** Launches MainActivity from the manifest, with [extras] in its intent. */
fun startActivity(extras: Bundle? = null): MainActivity {
    val intent = Intent(app(), MainActivity::class.java).apply { extras?.let { putExtras(it) } }
    // setup() drives the activity through create, start and resume before returning it.
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
}

inline fun <reified T : ViewModel> MainActivity.viewModel(): T = ViewModelProvider(this)[T::class.java]

/** Sets (or, with null, removes) each setting; every other setting is cleared first. */
fun settings(vararg values: Pair<String, String?>) = runBlocking {
    PrefsStore.dataStore(app()).edit { prefs ->
        prefs.clear()
        // A null value is skipped, so after the clear that key stays absent.
        values.forEach { (k, v) -> if (v != null) prefs[stringPreferencesKey(k)] = v }
    }
}

/** A MockWebServer that every remote setting points at; [tokens] adds the Trakt and Simkl tokens. */
fun server(tokens: Boolean = false): MockWebServer = MockWebServer().also { s ->
    s.start()
    // The trailing slash is trimmed, so joined paths such as $url/ip have a single slash.
    val url = s.url("/").toString().trimEnd('/')
    // With tokens false, both token values are null and are therefore left unset.
    settings("api_url" to url, "stream_url" to url, "trakt_url" to url, "simkl_url" to url, "ip_url" to "$url/ip",
        "trakt_token" to "t1".takeIf { tokens }, "simkl_token" to "s1".takeIf { tokens })
}

/**
 * Answers each request with the body of the first path prefix that matches (a number is a status; none, 404),
 * after [delayMs] for paths in [slow]; returns the requests as they come.
 */
fun MockWebServer.routes(vararg answers: Pair<String, String>, slow: String = "-", delayMs: Long = 0): MutableList<RecordedRequest> {
    // Synchronized because the dispatcher runs on the server's threads while the test reads the
    // list.
    val requests = java.util.Collections.synchronizedList(mutableListOf<RecordedRequest>())
    dispatcher = object : Dispatcher() {
        override fun dispatch(request: RecordedRequest): MockResponse {
            requests += request
            // The first pair in argument order wins, so a shorter prefix listed earlier hides any
            // longer one.
            val body = answers.firstOrNull { request.path!!.startsWith(it.first) }?.second ?: "404"
            // A body that parses as an integer becomes a status. For example, 500 gives an empty
            // 500 response, #EXTM3U is sent as a body, and an unmatched path gets 404.
            val response = body.toIntOrNull()?.let { MockResponse().setResponseCode(it) } ?: MockResponse().setBody(body)
            // The default slow prefix is a dash, which no path starting with a slash matches, so
            // nothing is delayed unless slow is given.
            return if (request.path!!.startsWith(slow)) response.setBodyDelay(delayMs, TimeUnit.MILLISECONDS) else response
        }
    }
    return requests
}

/**
 * Bodies are served in order, one per request, until routes replaces the dispatcher.
 */
fun MockWebServer.answer(vararg bodies: String) = bodies.forEach { enqueue(MockResponse().setBody(it)) }

/** The next request the server received (waits at most 5 s). */
fun MockWebServer.next() = takeRequest(5, TimeUnit.SECONDS)!!

fun MockWebServer.fail(code: Int = 500) = enqueue(MockResponse().setResponseCode(code))

/** Runs the main looper until [done] holds (background work posts back to it), for at most 5 s. */
fun idleUntil(done: () -> Boolean) {
    // The deadline is ten seconds. On timeout it returns without failing, leaving the caller's
    // assertions to report the problem.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    // One last idle runs queued main-looper work even when done already held.
    shadowOf(Looper.getMainLooper()).idle()
}
