package com.app.mlounge.di;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class BusyTimeoutCallback extends RoomDatabase.Callback {
    @Override
    public final void onOpen(SupportSQLiteDatabase db) {
        db.getClass();
        // Let SQLite wait for locks; a failure here is ignored.
        try {
            // busy_timeout is in milliseconds, so a locked database is retried for up to 10
            // seconds.
            db.execSQL("PRAGMA busy_timeout = 10000");
        } catch (Exception ignored) {
        }
    }
}
