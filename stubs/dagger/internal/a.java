// Stands in for Dagger's DelegateFactory, which the compiled app names dagger.internal.a.
package dagger.internal;

public final class a implements d {
  public d a;

  @Override
  public Object get() {
    return a.get();
  }
}
