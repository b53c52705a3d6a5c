/*
 * Declares five debrid manager classes with no state or members.
 */
package com.app.mlounge.data.remote.debrid

// The debrid account managers; only constructed by the app graph so far.
class PremiumizeManager
class TorBoxManager
class AllDebridManager
class RealDebridManager
class OffCloudManager
