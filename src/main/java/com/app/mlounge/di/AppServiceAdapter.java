/*
 * Gathers many single-method callbacks into one class and adds static helpers that do nothing but
 * throw. The variant field changes the outcome only in f and d, while every other callback acts
 * the same for all instances. The callbacks load transport contexts that have pending events from
 * SQLite, send HTTP log lines to AppLog, pick a Firebase executor, and report whether a
 * Crashlytics report was enqueued. They also log settings-fetch errors.
 */
package com.app.mlounge.di;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.app.mlounge.util.AppLog;

import com.caverock.androidsvg.x1;
import com.caverock.androidsvg.y1;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.util.PriorityMapping;
import com.google.android.gms.internal.measurement.s1;
import com.google.android.gms.internal.measurement.t1;
import com.google.android.gms.tasks.i;
import com.google.android.material.textfield.w;
import com.google.common.base.q;
import com.google.firebase.components.n;
import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ScheduledExecutorService;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.logging.HttpLoggingInterceptor;

// Shared callback implementation; the variant selects the behaviour where several apply.
public final class AppServiceAdapter
        implements HttpLoggingInterceptor.Logger,
        com.google.android.datatransport.f, com.google.android.datatransport.runtime.scheduling.persistence.e,
        w, q, com.google.firebase.inject.a, com.google.firebase.components.e,
        com.google.android.gms.tasks.e, com.google.android.gms.tasks.b {
    /**
     * Read only by f and d; fixed at construction.
     */
    public final int variant;

    public AppServiceAdapter(int i) {
        this.variant = i;
    }

    /**
     * The persistence argument is ignored and variant is fixed at 29, which sends f to its
     * fallback branch and d to its throwing branch.
     */
    public AppServiceAdapter(com.google.firebase.crashlytics.internal.persistence.c cVar) {
        this.variant = 29;
    }

    private final void onDeferredProvider(com.google.firebase.inject.b bVar) {
    }

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public static void failNegativeSize(int i, int i2) {
        // StringBuilder(i) uses i only as the initial capacity, so the message holds just the text
        // and i2; for example, i2 = -3 gives "serialized size must be non-negative, was -3".
        throw new IllegalStateException(new StringBuilder(i).append((Object) "serialized size must be non-negative, was ").append(i2).toString());
    }

    public static void throwFormatted(Object first, Object second, String text) {
        // The message is text followed directly by first and then second, with no separator; the 7
        // is passed to e as given.
        throw new androidx.compose.ui.res.e(new StringBuilder(text).append(first).append(second).toString(), 7);
    }

    public static void throwParseError(String text) throws y1 {
        throw new y1(text);
    }

    public static void throwRuntime(String s, Throwable t) {
        throw new RuntimeException(s, t);
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    public static void throwWrapped(String s) {
        // t1 is thrown and caught straight away so that sneakyThrow can rethrow it without a
        // throws clause; callers receive the t1 itself, not a wrapper.
        try {
            throw new t1(s);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Erasure makes the cast to T a no-op, so any Throwable is thrown as it is. The
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    public static void throwPlain() throws s1 {
        throw new s1();
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase db = (SQLiteDatabase) obj;
        // Joining events on context_id keeps only contexts that have at least one event, and
        // DISTINCT collapses a context with many events into one row.
        Cursor cursor = db.rawQuery(
                "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            while (cursor.moveToNext()) {
                TransportContext.Builder builder = TransportContext.builder();
                // Column 0 (_id) is selected but not read; each context is built from backend
                // name, priority and extras alone.
                builder.setBackendName(cursor.getString(1));
                builder.setPriority(PriorityMapping.valueOf(cursor.getInt(2)));
                String string = cursor.getString(3);
                // Extras are stored as Base64 text; a NULL column gives null extras, not an empty
                // array.
                builder.setExtras(string == null ? null : Base64.decode(string, 0));
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    @Override
    public void log(String str) {
        // getClass() makes a null line throw NullPointerException before anything is logged.
        str.getClass();
        Context context = AppLog.appContext;
        // Every HTTP log line goes to AppLog at level "D" under tag TMDB_HTTP.
        AppLog.log("D", "TMDB_HTTP", str);
    }

    @Override
    public Object f(x1 x1Var) {
        // Variants 23, 24 and 25 return the value held by ExecutorsRegistrar.a, .c and .b_2
        // respectively, cast to ScheduledExecutorService; any other variant returns
        // com.google.firebase.concurrent.i.INSTANCE.
        int i = this.variant;
        if (i == 23) {
            return (ScheduledExecutorService) ExecutorsRegistrar.a.get();
        }
        if (i == 24) {
            return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
        }
        if (i != 25) {
            n lazyExecutor = ExecutorsRegistrar.a;
            return com.google.firebase.concurrent.i.INSTANCE;
        }
        return (ScheduledExecutorService) ExecutorsRegistrar.b_2.get();
    }

    @Override
    public void b(Exception exc) {
    }

    @Override
    public Object c(i task) {
        boolean enqueued;
        // Returns true on the branch that logs the report as enqueued and false on the branch that
        // logs it could not be enqueued. Only the first branch deletes the report file, and a
        // failed delete is logged without changing the result.
        if (task.h()) {
            com.google.firebase.crashlytics.internal.common.b report = (com.google.firebase.crashlytics.internal.common.b) task.f();
            com.google.firebase.crashlytics.internal.b logger = com.google.firebase.crashlytics.internal.b.a;
            logger.b("Crashlytics report successfully enqueued to DataTransport: " + report.b);
            File file = report.c_2;
            enqueued = true;
            if (file.delete()) {
                logger.b("Deleted report file: " + file.getPath());
            } else {
                logger.d(null, "Crashlytics could not delete report file: " + file.getPath());
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport",
                    task.e());
            enqueued = false;
        }
        return enqueued;
    }

    @Override
    public void d(com.google.firebase.inject.b deferred) {
        // Variant 21 ignores the deferred value; every other variant fetches it and then throws
        // ClassCastException.
        switch (this.variant) {
            case 21:
                return;
            default:
                deferred.get().getClass();
                throw new ClassCastException();
        }
    }

    @Override
    public Object get() {
        // Always throws, so no caller can obtain a value from this instance.
        throw new IllegalStateException();
    }

    @Override
    public void w(Exception exc) {
        // Settings fetch errors are logged at error level under tag FirebaseCrashlytics and are
        // not rethrown.
        Log.e("FirebaseCrashlytics", "Error fetching settings.", exc);
    }
}
