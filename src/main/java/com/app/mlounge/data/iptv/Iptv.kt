/*
 * Declares three IPTV classes with no state or members.
 */
package com.app.mlounge.data.iptv

// The IPTV parts; only constructed by the app graph so far.
class IptvManager
class IptvRepository
class IptvDataSource
