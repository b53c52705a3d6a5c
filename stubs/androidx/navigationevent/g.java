// Stands in for Room's query-flow builder, which the compiled app names androidx.navigationevent.g.f.
package androidx.navigationevent;

import com.app.mlounge.data.local.AppDatabase;

import kotlin.jvm.functions.Function1;

public final class g {
  public static androidx.room.coroutines.m f(AppDatabase db, String[] tables, Function1<AppDatabase, Object> block) {
    return new androidx.room.coroutines.m(db, tables, block);
  }
}
