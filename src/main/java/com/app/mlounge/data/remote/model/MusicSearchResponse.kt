package com.app.mlounge.data.remote.model

/** The titles that one music search found. */
data class MusicSearchResponse(val results: List<String>)
