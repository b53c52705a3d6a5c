/*
 * Opens mlounge.db at schema version 1, creates its six tables and hands out one DAO per table.
 * Every DAO runs its SQL through write and query. write runs a block on the writable database and
 * then raises that table's counter in tableVersions. query maps each cursor row to a value. onOpen
 * wraps each raw connection for Room and passes it to the configured callbacks.
 */
package com.app.mlounge.data.local

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.room.RoomDatabase
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase
import com.app.mlounge.data.local.dao.ContinueWatchingDao
import com.app.mlounge.data.local.dao.DownloadDao
import com.app.mlounge.data.local.dao.LiveTvDao
import com.app.mlounge.data.local.dao.LocalMediaDao
import com.app.mlounge.data.local.dao.ShowDao
import com.app.mlounge.data.local.dao.WatchProgressDao
import com.app.mlounge.di.BusyTimeoutCallback
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The app's SQLite database. Writes bump their table's version in [tableVersions]; query flows follow it. */
class AppDatabase(context: Context) : SQLiteOpenHelper(context, "mlounge.db", null, 1) {
    /**
     * These callbacks run on every open of the database, not only when it is first created.
     */
    val callbacks: List<RoomDatabase.Callback> = listOf(BusyTimeoutCallback())
    /**
     * Maps a table name to the number of write calls since the process began; an absent table
     * means 0. For example, two writes to shows give {"shows": 2}.
     */
    val tableVersions = MutableStateFlow(mapOf<String, Int>())
    /**
     * The DAOs only store this helper, so creating them here opens no connection.
     */
    private val liveTv = LiveTvDao(this)
    private val watchProgress = WatchProgressDao(this)
    private val localMedia = LocalMediaDao(this)
    private val shows = ShowDao(this)
    /**
     * This DAO works on the movies table.
     */
    private val movies = ContinueWatchingDao(this)
    private val downloads = DownloadDao(this)

    override fun onCreate(db: SQLiteDatabase) {
        // position and duration are read back as longs.
        db.execSQL("CREATE TABLE watch_progress (key TEXT PRIMARY KEY, position INTEGER NOT NULL, duration INTEGER NOT NULL)")
        // season and episode may be NULL for items that have neither.
        db.execSQL("CREATE TABLE movies (key TEXT PRIMARY KEY, imdbId TEXT NOT NULL, title TEXT NOT NULL, season INTEGER, episode INTEGER)")
        db.execSQL("CREATE TABLE shows (key TEXT PRIMARY KEY, imdbId TEXT NOT NULL, title TEXT NOT NULL)")
        // AUTOINCREMENT ids are never reused, so ordering by id follows insertion order.
        db.execSQL("CREATE TABLE downloads (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL, filePath TEXT)")
        db.execSQL("CREATE TABLE live_tv_channels (name TEXT PRIMARY KEY, url TEXT)")
        db.execSQL("CREATE TABLE local_media (path TEXT PRIMARY KEY, title TEXT)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    override fun onOpen(db: SQLiteDatabase) {
        // Each callback gets its own FrameworkSQLiteDatabase wrapper around the same connection.
        callbacks.forEach { it.onOpen(FrameworkSQLiteDatabase(db)) }
    }

    /** Runs [block] on the writable database, then tells the query flows that [table] changed. */
    fun <T> write(table: String, block: SQLiteDatabase.() -> T): T =
        writableDatabase.block().also { tableVersions.update { it + (table to (it[table] ?: 0) + 1) } }

    /**
     * Reads rows until the cursor is exhausted, and use closes the cursor even when row throws. No
     * rows give an empty list. row must not return null, because a null ends the sequence and
     * drops the remaining rows.
     */
    fun <T> query(sql: String, args: Array<String>, row: (Cursor) -> T): List<T> =
        readableDatabase.rawQuery(sql, args).use { c -> generateSequence { if (c.moveToNext()) row(c) else null }.toList() }

    /**
     * Each accessor returns the same DAO instance every time.
     */
    fun liveTvDao() = liveTv
    fun watchProgressDao() = watchProgress
    fun localMediaDao() = localMedia
    fun showDao() = shows
    fun continueWatchingDao() = movies
    fun downloadDao() = downloads
}
