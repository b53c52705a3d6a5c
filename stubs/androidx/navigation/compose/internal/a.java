// Stands in for Hilt's Contexts.getApplication, which the compiled app names androidx.navigation.compose.internal.a.
package androidx.navigation.compose.internal;

import android.app.Application;
import android.content.Context;

public final class a {
  public static Application m(Context context) {
    return context instanceof Application ? (Application) context : (Application) context.getApplicationContext();
  }
}
