// Stands in for Hilt's DefaultViewModelFactories.ActivityEntryPoint, which the compiled app names dagger.hilt.android.internal.lifecycle.a.
package dagger.hilt.android.internal.lifecycle;

public interface a {
  dagger.internal.c a();
}
