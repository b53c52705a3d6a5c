/*
 * Table DAOs built on AppDatabase.write and query. Every change goes through write with its table
 * name, so that table's counter rises. The observe functions pass that same table name to
 * FlowUtil.createFlow along with a re-read block.
 */
package com.app.mlounge.data.local.dao

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE
import androidx.room.coroutines.FlowUtil
import com.app.mlounge.data.local.AppDatabase
import com.app.mlounge.data.local.entity.DownloadEntity
import com.app.mlounge.data.local.entity.MovieEntity
import com.app.mlounge.data.local.entity.ShowEntity
import com.app.mlounge.data.local.entity.WatchProgressEntity
import kotlinx.coroutines.flow.Flow

/**
 * CONFLICT_REPLACE deletes any row with the same primary key and inserts the new one, so an add
 * overwrites every column. Non-null values go in as text, and SQLite's INTEGER affinity turns
 * numeric text back into integers; for example, position 1500L is stored as 1500. A null value
 * becomes SQL NULL.
 */
private fun AppDatabase.replace(table: String, vararg values: Pair<String, Any?>) = write(table) {
    insertWithOnConflict(table, null, ContentValues().apply {
        values.forEach { (k, v) -> if (v == null) putNull(k) else put(k, v.toString()) }
    }, CONFLICT_REPLACE)
}

/**
 * All deletes run inside one write call, so a whole list raises the counter by one. An empty list
 * deletes nothing but still raises it, and a key with no row is skipped without error.
 */
private fun AppDatabase.deleteKeys(table: String, column: String, keys: List<String>) = write(table) {
    keys.forEach { delete(table, "$column = ?", arrayOf(it)) }
}

class ShowDao(@JvmField val db: AppDatabase) {
    /**
     * key is the primary key, so the query returns at most one row.
     */
    private fun read(key: String) = db.query("SELECT key, imdbId, title FROM shows WHERE key = ?", arrayOf(key)) {
        ShowEntity(it.getString(0), it.getString(1), it.getString(2))
    }.firstOrNull()

    fun addShow(show: ShowEntity) = db.replace("shows", "key" to show.key, "imdbId" to show.imdbId, "title" to show.title)
    fun removeById(key: String) = db.deleteKeys("shows", "key", listOf(key))
    fun removeByIds(keys: List<String>) = db.deleteKeys("shows", "key", keys)

    /** The saved show, or null when [key] isn't saved. */
    fun isSaved(key: String): ShowEntity? = read(key)
    /**
     * The block returns null while the key isn't saved.
     */
    fun observeByKey(key: String) = FlowUtil.createFlow(db, arrayOf("shows")) { read(key) }
}

class ContinueWatchingDao(@JvmField val db: AppDatabase) {
    fun addMovie(movie: MovieEntity) = db.replace("movies", "key" to movie.key, "imdbId" to movie.imdbId,
        "title" to movie.title, "season" to movie.season, "episode" to movie.episode)
    fun removeById(key: String) = db.deleteKeys("movies", "key", listOf(key))
    fun removeByIds(keys: List<String>) = db.deleteKeys("movies", "key", keys)
    /**
     * The isNull checks keep a missing season or episode as null, because getInt would read it as
     * 0. Rows sort by the key text.
     */
    fun observeAll() = FlowUtil.createFlow(db, arrayOf("movies")) {
        db.query("SELECT key, imdbId, title, season, episode FROM movies ORDER BY key", arrayOf()) {
            MovieEntity(it.getString(0), it.getString(1), it.getString(2),
                if (it.isNull(3)) null else it.getInt(3), if (it.isNull(4)) null else it.getInt(4))
        }
    }
}

class WatchProgressDao(@JvmField val db: AppDatabase) {
    fun save(progress: WatchProgressEntity) = db.replace("watch_progress", "key" to progress.key,
        "position" to progress.position, "duration" to progress.duration)
    /**
     * A one-time read, not a flow.
     */
    fun getAll(): List<WatchProgressEntity> = db.query("SELECT key, position, duration FROM watch_progress ORDER BY key", arrayOf()) {
        WatchProgressEntity(it.getString(0), it.getLong(1), it.getLong(2))
    }
}

class LiveTvDao(@JvmField val db: AppDatabase)

class LocalMediaDao(@JvmField val db: AppDatabase)

class DownloadDao(@JvmField val db: AppDatabase) {
    /**
     * filePath is null when the column is NULL, and rows come back in id order.
     */
    fun getAllDownloadsSync(): Flow<List<DownloadEntity>> = FlowUtil.createFlow(db, arrayOf("downloads")) {
        db.query("SELECT id, title, filePath FROM downloads ORDER BY id", arrayOf()) {
            DownloadEntity(it.getLong(0), it.getString(1), it.getString(2))
        }
    }

    /**
     * A missing id deletes nothing but still raises the downloads counter.
     */
    fun delete(id: Long) = db.write("downloads") { delete("downloads", "id = ?", arrayOf(id.toString())) }
}
