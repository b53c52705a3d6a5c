/*
 * Declares four repository classes with no members, so their instances hold no state.
 */
package com.app.mlounge.data.repository

// Repositories that the app graph only constructs so far.
class ContentRepository
class MetadataRepository
class WatchHistoryRepository
class StreamSourceRepository
