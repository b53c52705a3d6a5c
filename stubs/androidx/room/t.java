// Stands in for Room's RoomDatabase.Callback, which the compiled app names androidx.room.t; a() runs when the database opens.
package androidx.room;

public abstract class t {
  public abstract void a(androidx.sqlite.db.framework.b db);
}
