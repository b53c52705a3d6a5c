package com.app.mlounge.data.repository;

import com.app.mlounge.data.local.dao.WatchProgressDao;

public final class WatchProgressRepository {
    public final ProgressFlow flow;

    public WatchProgressRepository(WatchProgressDao dao) {
        // The query watches the watch_progress table. It is collected through selector 0 of
        // ProgressFlow.
        androidx.room.coroutines.m progressQuery = androidx.navigationevent.g.f(dao.db, new String[]{"watch_progress"}, new androidx.work.impl.model.n(22));
        this.flow = new ProgressFlow(progressQuery, 0);
    }
}
