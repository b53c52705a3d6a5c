/*
 * Declares two NTV API classes with no state or members.
 */
package com.app.mlounge.data.remote.api

// The NTV API bindings; only constructed by the app graph so far.
class NtvApi
class ChqNtvApi
