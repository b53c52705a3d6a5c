package com.app.mlounge.data.local.prefs

import android.content.Context

/** Gives the settings' readers and writers the app context that the settings store lives in. */
class PrefsHolder(@JvmField val context: Context)
