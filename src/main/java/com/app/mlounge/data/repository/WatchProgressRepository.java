/*
 * Wraps a Room flow over all watch_progress rows, re-queried whenever that table changes, in a
 * selector-0 ProgressFlow that forwards each result through CollectorAdapter variant 9.
 */
package com.app.mlounge.data.repository;

import androidx.room.coroutines.FlowUtil;

import com.app.mlounge.data.local.dao.WatchProgressDao;

import kotlinx.coroutines.flow.Flow;

public final class WatchProgressRepository {
    public final ProgressFlow flow;

    public WatchProgressRepository(WatchProgressDao dao) {
        Flow progressQuery = FlowUtil.createFlow(dao.db, new String[]{"watch_progress"}, db -> db.watchProgressDao().getAll());
        this.flow = new ProgressFlow(progressQuery, 0);
    }
}
