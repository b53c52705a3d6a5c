// Stands in for Room's query Flow, which the compiled app names androidx.room.coroutines.m: it runs the block now and after each change to its tables.
package androidx.room.coroutines

import com.app.mlounge.data.local.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class m(val db: AppDatabase, val tables: Array<String>, val block: (AppDatabase) -> Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = db.tableVersions
        .map { versions -> tables.map { versions[it] } }
        .distinctUntilChanged()
        .map { block(db) }
        .flowOn(Dispatchers.IO)
        .collect(collector)
}
