package com.app.mlounge.data.remote.trakt

import com.app.mlounge.data.local.prefs.PrefsHolder

/** Trakt account manager; only constructed by the app graph so far. */
class TraktManager(api: TraktApi, prefs: PrefsHolder)

/** Trakt API binding; only constructed by the app graph so far. */
class TraktApi
