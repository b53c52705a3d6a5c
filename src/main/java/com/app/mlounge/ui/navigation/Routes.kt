/*
 * Builds route strings; Uri.encode escapes each string argument so a slash or space can't break
 * the path, e.g. "a b" gives search/a%20b, while Int ids go in as plain digits.
 */
package com.app.mlounge.ui.navigation

import android.net.Uri

// The app's routes; string arguments are encoded for a route.

object MediaIdRoutes {
    fun createRoute(id: Int) = "media/$id"
}

object DetailRoutes {
    fun createRoute(id: String) = "detail/${Uri.encode(id)}"
}

object SearchRoutes {
    fun createRoute(query: String) = "search/${Uri.encode(query)}"
}

object ProfileRoutes {
    fun createRoute(name: String) = "profile/${Uri.encode(name)}"
}

object BrowseRoutes {
    fun createRoute(category: String) = "browse/${Uri.encode(category)}"
}

object SeasonRoutes {
    fun createRoute(id: Int) = "season/$id"
}

object PersonRoutes

/** A ready-made route. */
class RouteArgs(@JvmField val route: String)
