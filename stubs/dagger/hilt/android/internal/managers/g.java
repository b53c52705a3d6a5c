// Stands in for Hilt's ApplicationComponentManager, which the compiled app names dagger.hilt.android.internal.managers.g.
package dagger.hilt.android.internal.managers;

public final class g implements dagger.hilt.internal.b {
  private final dagger.internal.Provider<Object> supplier;
  private volatile Object component;

  public g(dagger.internal.Provider<Object> supplier) {
    this.supplier = supplier;
  }

  @Override
  public Object a() {
    if (component == null) {
      synchronized (this) {
        if (component == null) {
          component = supplier.get();
        }
      }
    }
    return component;
  }
}
