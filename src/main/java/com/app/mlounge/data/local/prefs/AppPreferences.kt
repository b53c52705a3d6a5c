package com.app.mlounge.data.local.prefs

/** The app preferences binding; only constructed by the app graph so far. */
class AppPreferences
