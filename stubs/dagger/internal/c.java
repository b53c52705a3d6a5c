// Stands in for the set of ViewModel keys that Hilt's generated code returns, named dagger.internal.c.
package dagger.internal;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class c {
  public final Set<String> a;

  public c(String... keys) {
    a = new HashSet<>(Arrays.asList(keys));
  }
}
