/*
 * Exposes progress data as three flows, all built once in the constructor. The first combines the
 * continue-watching stream with a watch_progress query. The second wraps the continue-watching
 * stream alone as a selector-1 ProgressFlow, and the third is a state holder over the combined
 * flow.
 */
package com.app.mlounge.data.repository;

import androidx.room.coroutines.FlowUtil;

import com.app.mlounge.data.local.dao.ContinueWatchingDao;
import com.app.mlounge.data.local.dao.WatchProgressDao;
import com.app.mlounge.data.local.prefs.ProgressStateHolder;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

public final class CombinedProgressRepository {
    public final Flow combinedFlow;
    public final ProgressFlow progressFlow;
    public final ProgressStateHolder stateFlow;

    public CombinedProgressRepository(ContinueWatchingDao continueWatchingDao, WatchProgressDao watchProgressDao) {
        // The Room flow re-runs getAll whenever the watch_progress table changes. combine emits
        // once both inputs have produced a value, then again on each later emission from either
        // input, merging the latest pair through CombineProgressFlow.
        this.combinedFlow = FlowKt.combine(continueWatchingDao.observeAll(), FlowUtil.createFlow(watchProgressDao.db, new String[]{"watch_progress"}, db -> db.watchProgressDao().getAll()), new CombineProgressFlow(this, null));
        Flow query = continueWatchingDao.observeAll();
        this.progressFlow = new ProgressFlow(query, 1);
        this.stateFlow = new ProgressStateHolder(this.combinedFlow, 9);
    }
}
