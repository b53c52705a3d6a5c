package com.app.mlounge.di;

import androidx.room.t;

public final class BusyTimeoutCallback extends t {
    @Override
    public final void a(androidx.sqlite.db.framework.b db) {
        db.getClass();
        // Let SQLite wait for locks; a failure here is ignored.
        try {
            // busy_timeout is in milliseconds, so a locked database is retried for up to 10
            // seconds.
            db.L("PRAGMA busy_timeout = 10000");
        } catch (Exception ignored) {
        }
    }
}
