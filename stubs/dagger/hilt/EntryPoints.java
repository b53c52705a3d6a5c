// Stands in for Hilt's EntryPoints.
package dagger.hilt;

import dagger.hilt.internal.GeneratedComponentManager;

public final class EntryPoints {
  public static <T> T get(Object owner, Class<T> entryPoint) {
    // Accepts only a component manager here; Hilt also takes a component itself and throws
    // IllegalStateException for anything else.
    return entryPoint.cast(((GeneratedComponentManager<?>) owner).generatedComponent());
  }
}
