// Stands in for Room's FlowUtil: a query Flow runs its block now and again after each change to its tables.
package androidx.room.coroutines

import com.app.mlounge.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

object FlowUtil {
    @JvmStatic
    fun <R> createFlow(db: AppDatabase, tableNames: Array<String>, block: (AppDatabase) -> R): Flow<R> = db.tableVersions
        .map { versions -> tableNames.map { versions[it] } }
        .distinctUntilChanged()
        .map { block(db) }
        .flowOn(Dispatchers.IO)
}
