/*
 * Plain value types for stream-search progress and per-source fetch results; the data classes get
 * equality and copy from their fields.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStream

// The events that ChqStreamProducer sends while it looks for a stream.
class StreamSearching

data class StreamAttempt(val attempt: Int, val total: Int, val sourceName: String)

data class StreamReady(val stream: ChqStream, val url: String)

/**
 * Holds only a message text, not the Throwable.
 */
data class StreamException(val message: String)

/** The streams that one source fetch gave, and whether it succeeded. */
data class SourcesResult(val name: String, val streams: List<ChqStream>, val tracks: List<String>?, val success: Boolean)
