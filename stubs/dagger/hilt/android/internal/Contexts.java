// Stands in for Hilt's Contexts.
package dagger.hilt.android.internal;

import android.app.Application;
import android.content.Context;

public final class Contexts {
  /**
   * Unlike Hilt, which unwraps ContextWrapper base contexts and throws if it finds no Application,
   * this stub casts getApplicationContext().
   */
  public static Application getApplication(Context context) {
    return context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
  }
}
