/*
 * Finds one playable stream for a piece of content and reports progress as events sent on a
 * producer channel. produceStreams first sends a searching event and gathers candidate streams
 * from the repository according to contentType. It then tries each candidate in order, resolving
 * its URL when flagged and probing it with one shared HTTP client. Once candidates are gathered,
 * it finishes with a ready event for the first candidate that passes, or with an exception event
 * when there are none or all fail.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.remote.model.EpornerResolveResponse
import com.app.mlounge.data.remote.model.EpornerSourceDetail
import com.app.mlounge.util.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.util.concurrent.TimeUnit

internal class ChqStreamProducer(
    private val repository: AnikotoRepository,
    private val contentType: String,
    private val contentId: String,
    private val season: Int,
    private val episode: Int,
    private val title: String?,
    private val query: String
) {
    suspend fun ProducerScope<Any>.produceStreams() {
        send(StreamSearching())
        val isExcluded = repository.isAdultEnabled()
        // Pick initial streams based on contentType
        val initialStreams: List<ChqStream> = when (contentType) {
            "movie" -> supervisorScope {
                repository.fetchSoaperMovieStreams(contentId, isExcluded)
            }
            "tv" -> supervisorScope {
                repository.fetchSoaperTvStreams(contentId, season, episode, isExcluded)
            }
            "adult" -> {
                val type = adultSourceType(contentId)
                AppLog.log("D", "ChqRepo", "Adult One-Click: id=$contentId source=$type")
                val resolved: EpornerResolveResponse? = withContext(Dispatchers.IO) {
                    repository.resolveAdultSource(type, contentId)
                }
                // Source groups are merged left to right, so a quality key found in a later group
                // replaces the earlier one: {"720p":a} then {"720p":b,"1080p":c} gives
                // {"720p":b,"1080p":c}.
                val merged = resolved?.sourceGroups()?.values?.fold(
                    emptyMap<String, EpornerSourceDetail>()
                ) { acc, next -> acc + next } ?: emptyMap()
                AppLog.log("D", "ChqRepo", "Adult One-Click: found ${merged.size} direct streams")
                // The detail's own quality is used when present, otherwise the map key.
                merged.map { (quality, source) ->
                    ChqStream(
                        source.quality ?: quality,
                        source.codec.orEmpty(),
                        source.quality ?: quality,
                        "mp4",
                        "mp4",
                        null,
                        null
                    )
                }
            }
            "anime" -> {
                val realTitle = title ?: contentId
                // If the query has no " - ", substringAfter returns the whole query, so "Naruto -
                // TV" gives "TV" but "Naruto" gives "Naruto".
                val animeType = query.substringAfter(" - ")
                val streamsList = mutableListOf<ChqStream>()
                // The flow is collected to completion, so every anime candidate is gathered before
                // any failover attempt begins.
                channelFlow<ChqStream> {
                    stream(repository, realTitle, animeType, episode)
                }.collect { streamsList.add(it) }
                streamsList
            }
            else -> emptyList()
        }

        if (initialStreams.isEmpty()) {
            send(StreamException("No sources found."))
            return
        }

        // A single client serves every probe in the loop, limited to HTTP/1.1 with 10-second
        // connect and read timeouts.
        val client = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .followRedirects(true)
            .build()

        for ((index, stream) in initialStreams.withIndex()) {
            // Attempts are numbered from 1, so the second of three candidates reports (2, 3,
            // name); a null sourceName shows as "Source".
            send(StreamAttempt(index + 1, initialStreams.size, stream.sourceName ?: "Source"))

            try {
                // Comparing with true treats a null needsResolve the same as false.
                val resolvedUrl = if (stream.needsResolve == true) {
                    repository.resolveChqStreamUrl(stream, null)
                } else {
                    stream.url
                }

                // Blank or null URLs are skipped without logging.
                if (resolvedUrl.isNullOrBlank()) continue

                // Adult streams are direct links and skip the probe
                val status = if (contentType == "adult") {
                    "ok"
                } else {
                    withContext(Dispatchers.IO) {
                        repository.validateStream(client, resolvedUrl, stream)
                    }
                }

                // Any status other than "ok" moves on to the next candidate.
                if (status == "ok") {
                    send(StreamReady(stream, resolvedUrl))
                    return
                }
            } catch (e: Exception) {
                // Catching per candidate keeps one failing source from ending the failover loop.
                AppLog.log("W", "ChqRepo", "Failover: ${stream.sourceName} failed: ${e.message}")
            }
        }
        send(StreamException("All sources failed."))
    }
}
