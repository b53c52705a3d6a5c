// Stands in for Hilt's ApplicationComponentManager: builds the app component once, lazily.
package dagger.hilt.android.internal.managers;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.internal.Provider;

public final class ApplicationComponentManager implements GeneratedComponentManager<Object> {
  private final Provider<Object> componentSupplier;
  private volatile Object component;

  public ApplicationComponentManager(Provider<Object> componentSupplier) {
    this.componentSupplier = componentSupplier;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          component = componentSupplier.get();
        }
      }
    }
    return component;
  }
}
