/*
 * Response shapes from the stream service, filled in by AnikotoRepository, with every field
 * nullable. ChqStream's needsResolve is declared outside the constructor. equals, hashCode and
 * copy therefore ignore it, and a copy starts with null.
 */
package com.app.mlounge.data.remote.model

/** A playable stream; [url] is its playlist and [sourceName] its title. */
data class ChqStream(
    val title: String?,
    val playlist: String?,
    val type: String?,
    val source: String?,
    val mediaRequestHeaderSource: String?,
    val headers: Map<String, String>?,
    val subtitles: List<String>?,
) {
    /** True when [url] must first be resolved through the stream service. */
    var needsResolve: Boolean? = null
    val sourceName: String? get() = title
    val url: String? get() = playlist
}

/**
 * quality and codec are null when the service sends them empty.
 */
data class EpornerSourceDetail(val quality: String?, val codec: String?)

/** The adult source's streams: group to quality to detail. */
data class EpornerResolveResponse(val sources: Map<String, Map<String, EpornerSourceDetail>>?) {
    /**
     * Returns the map itself, which is null when the answer had none.
     */
    fun sourceGroups() = sources
}

data class AnikotoSource(val file: String?, val type: String?)

data class AnikotoResults(val sources: List<AnikotoSource>?, val headers: Map<String, String>?, val tracks: List<String>?)

data class AnikotoSourcesResponse(val results: AnikotoResults?)
