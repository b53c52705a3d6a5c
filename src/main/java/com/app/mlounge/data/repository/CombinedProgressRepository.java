package com.app.mlounge.data.repository;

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
        // combine waits until both the continue-watching and watch_progress flows have emitted,
        // then emits again whenever either one does.
        this.combinedFlow = FlowKt.combine(continueWatchingDao.observeAll(), androidx.navigationevent.g.f(watchProgressDao.db, new String[]{"watch_progress"}, new androidx.work.impl.model.n(22)), new CombineProgressFlow(this, null));
        androidx.room.coroutines.m query = continueWatchingDao.observeAll();
        this.progressFlow = new ProgressFlow(query, 1);
        // This reads combinedFlow, so combinedFlow must be assigned above first.
        this.stateFlow = new ProgressStateHolder(this.combinedFlow, 9);
    }
}
