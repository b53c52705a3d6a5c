/*
 * Two standalone suspend helpers for the download layer. The first brings the download table and
 * the chosen storage folder back into agreement: it drops rows whose file is gone, then deletes
 * top-level files in the folder that no row points to. It handles both storage-access-framework
 * content URIs and plain filesystem paths. The second fetches one episode's sources on the IO
 * dispatcher, maps each one to a ChqStream, and sends exactly one SourcesResult into the given
 * producer channel, whether the fetch succeeds or throws.
 */
package com.app.mlounge.data.download

import android.content.Context
import android.os.Environment
import androidx.core.net.toUri
import androidx.documentfile.provider.DocumentFile
import com.app.mlounge.data.local.dao.DownloadDao
import com.app.mlounge.data.remote.model.ChqStream
import com.app.mlounge.data.repository.AnikotoRepository
import com.app.mlounge.data.repository.SourcesResult
import com.app.mlounge.util.AppLog
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

private const val TAG = "DownloadManager"

/**
 * Removes database entries whose files no longer exist and deletes files in the
 * download location that no database entry refers to.
 */
suspend fun reconcileStorage(context: Context, downloadDao: DownloadDao, userPreferencesManager: UserPreferencesManager) {
    try {
        // first() takes a single snapshot of the flow, so the whole pass works on the list as it
        // stood at that moment.
        val entities = downloadDao.getAllDownloadsSync().first()
        // Built before step 1, so it still holds paths of rows removed there; this is harmless
        // because those files are already missing.
        val dbPaths = entities.mapNotNull { it.filePath }.toSet()

        // 1. Reconcile Database entries (Internal and SAF)
        for (entity in entities) {
            val path = entity.filePath ?: continue
            // Any exception while resolving a content URI counts as missing, so an unreadable URI
            // also gets its row deleted.
            val exists = if (path.startsWith("content://")) {
                try { DocumentFile.fromSingleUri(context, path.toUri())?.exists() == true } catch (_: Exception) { false }
            } else {
                File(path).exists()
            }

            if (!exists) {
                AppLog.d(TAG, "Reconcile: Removing DB entry for missing file: ${entity.title}")
                downloadDao.delete(entity.id)
            }
        }

        // 2. Reconcile Physical Files (Orphaned cleanup)
        val savedLocationUri = userPreferencesManager.downloadLocationConfig.first()

        if (savedLocationUri != null && savedLocationUri.startsWith("content://")) {
            // SAF Cleanup
            val pickedDirectory = DocumentFile.fromTreeUri(context, savedLocationUri.toUri())
            // Only the top level is listed, and isFile skips subfolders. A file is kept only if
            // its exact URI string appears among the stored paths.
            pickedDirectory?.listFiles()?.forEach { file ->
                if (file.isFile && file.uri.toString() !in dbPaths) {
                    AppLog.d(TAG, "Reconcile: Deleting orphaned SAF file: ${file.name}")
                    file.delete()
                }
            }
        } else {
            // Legacy / Private Storage Cleanup
            val destDir = if (savedLocationUri != null) {
                File(savedLocationUri)
            } else {
                File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "CinemaHQ")
            }

            if (destDir.exists() && destDir.isDirectory) {
                destDir.listFiles()?.forEach { file ->
                    if (file.isFile && file.absolutePath !in dbPaths) {
                        AppLog.d(TAG, "Reconcile: Deleting orphaned local file: ${file.name}")
                        file.delete()
                    }
                }
            }
        }
    } catch (e: Exception) {
        AppLog.e(TAG, "Storage reconcile failed: ${e.message}")
    }
}

/**
 * Fetches Anikoto sources and sends them to [scope]; on failure an empty,
 * unsuccessful result is sent instead.
 */
suspend fun fetchAnikotoSources(
    repo: AnikotoRepository,
    contentId: String,
    episodeId: String,
    language: String,
    scope: ProducerScope<SourcesResult>,
    index: Int
) {
    try {
        val response = withContext(Dispatchers.IO) {
            repo.fetchSources(contentId, episodeId, language)
        }
        // A null results object leaves streams empty but still sends success = true.
        val anikotoSources = response.results?.sources
        val headers = response.results?.headers
        val streams = anikotoSources?.map { src ->
            ChqStream(
                title = "Anikoto Server ${index + 1} (${language.uppercase()})",
                playlist = src.file,
                type = src.type ?: "HLS",
                source = "hls",
                mediaRequestHeaderSource = "hls",
                headers = headers,
                subtitles = response.results?.tracks,
            )
        } ?: emptyList()

        scope.send(SourcesResult("Anikoto $episodeId", streams, response.results?.tracks, success = true))
    } catch (e: Exception) {
        // Sending on failure too means the collector receives one result per call.
        scope.send(SourcesResult("Anikoto $episodeId", emptyList(), null, success = false))
    }
}
