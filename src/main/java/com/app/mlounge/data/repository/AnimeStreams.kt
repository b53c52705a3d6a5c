/*
 * Sends the ChqStreams of one anime episode to the enclosing producer.
 */
package com.app.mlounge.data.repository

import com.app.mlounge.data.download.fetchAnikotoSources
import com.app.mlounge.data.remote.model.ChqStream
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.channelFlow

/** The anime branch: finds the episode of [title], then sends the streams of the [animeType] language. */
suspend fun ProducerScope<ChqStream>.stream(repository: AnikotoRepository, title: String, animeType: String, episode: Int) {
    // An episode that findEpisode can't find ends the branch with nothing sent.
    val (contentId, episodeId) = repository.findEpisode(title, episode) ?: return
    // Every SourcesResult is forwarded stream by stream, in order, without checking its success
    // flag.
    channelFlow { fetchAnikotoSources(repository, contentId, episodeId, animeType, this, 0) }
        .collect { result -> result.streams.forEach { send(it) } }
}
