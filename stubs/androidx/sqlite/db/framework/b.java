// Stands in for Room's FrameworkSQLiteDatabase, which the compiled app names androidx.sqlite.db.framework.b.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class b {
  public final SQLiteDatabase a;

  public b(SQLiteDatabase db) {
    a = db;
  }

  /** Runs one statement; a PRAGMA that answers with a row runs too. */
  public void L(String sql) {
    try (Cursor cursor = a.rawQuery(sql, null)) {
      cursor.moveToFirst();
    }
  }
}
