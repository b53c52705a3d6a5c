/*
 * Row types for the local tables, which the DAOs build in column order. MovieEntity's season and
 * episode default to null.
 */
package com.app.mlounge.data.local.entity

/** A continue-watching movie (or episode), keyed by [key]. */
data class MovieEntity(val key: String, val imdbId: String, val title: String, val season: Int? = null, val episode: Int? = null)

/** A saved show, keyed by [key]. */
data class ShowEntity(val key: String, val imdbId: String, val title: String)

/**
 * filePath is null for a download row that has no file.
 */
data class DownloadEntity(val id: Long, val title: String, val filePath: String?)

data class WatchProgressEntity(val key: String, val position: Long, val duration: Long)
