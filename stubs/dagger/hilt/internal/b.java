// Stands in for Hilt's GeneratedComponentManager, which the compiled app names dagger.hilt.internal.b.
package dagger.hilt.internal;

public interface b {
  Object a();
}
