// Stands in for DataStore's edit as the compiled app names it, com.google.android.gms.dynamite.g.j.
package com.google.android.gms.dynamite

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

object g {
    suspend fun j(store: DataStore<Preferences>, transform: suspend (MutablePreferences) -> Unit): Preferences = store.edit(transform)
}
