// Stands in for Hilt's ViewModelFactoriesEntryPoint, which the compiled app names dagger.hilt.android.internal.lifecycle.d.
package dagger.hilt.android.internal.lifecycle;

import java.util.Map;

public interface d {
  /** Each keyed ViewModel's class name mapped to its provider. */
  Map<String, dagger.internal.Provider<Object>> a();
}
