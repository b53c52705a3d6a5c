// Stands in for androidx.sqlite's FrameworkSQLiteDatabase: the framework database behind SupportSQLiteDatabase.
package androidx.sqlite.db.framework;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class FrameworkSQLiteDatabase implements SupportSQLiteDatabase {
  private final SQLiteDatabase delegate;

  public FrameworkSQLiteDatabase(SQLiteDatabase delegate) {
    this.delegate = delegate;
  }

  /** Runs one statement; a PRAGMA that answers with a row runs too. */
  @Override
  public void execSQL(String sql) {
    // androidx.sqlite's version calls SQLiteDatabase.execSQL instead.
    try (Cursor cursor = delegate.rawQuery(sql, null)) {
      cursor.moveToFirst();
    }
  }
}
