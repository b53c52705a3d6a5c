// Stands in for Hilt's GeneratedComponentManager.
package dagger.hilt.internal;

public interface GeneratedComponentManager<T> {
  T generatedComponent();
}
