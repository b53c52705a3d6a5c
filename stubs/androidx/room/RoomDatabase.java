// Stands in for Room's RoomDatabase, of which the app uses only its Callback.
package androidx.room;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class RoomDatabase {
  /** onOpen runs each time the database opens. */
  public abstract static class Callback {
    /**
     * Room's Callback also has onCreate.
     */
    public void onOpen(SupportSQLiteDatabase db) {
    }
  }
}
