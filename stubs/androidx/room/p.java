// Stands in for Hilt's EntryPoints.get, which the compiled app names androidx.room.p.L.
package androidx.room;

public final class p {
  public static Object L(Class<?> entryPoint, Object owner) {
    return entryPoint.cast(((dagger.hilt.internal.b) owner).a());
  }
}
