// Stands in for androidx.sqlite's SupportSQLiteDatabase.
package androidx.sqlite.db;

public interface SupportSQLiteDatabase {
  void execSQL(String sql);
}
