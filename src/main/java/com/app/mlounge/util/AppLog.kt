/*
 * Routes app log lines to android.util.Log by a one-letter level; d and e are shorthands that Java
 * can call as static methods.
 */
package com.app.mlounge.util

import android.content.Context
import android.util.Log

/** The app's log: each line goes to android.util.Log at the given level ("D", "W", "E", ...). */
object AppLog {
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun log(level: String, tag: String, message: String) {
        when (level) {
            "E" -> Log.e(tag, message)
            "W" -> Log.w(tag, message)
            "I" -> Log.i(tag, message)
            else -> Log.d(tag, message)
        }
    }

    @JvmStatic
    fun d(tag: String, message: String) = log("D", tag, message)

    @JvmStatic
    fun e(tag: String, message: String) = log("E", tag, message)
}
