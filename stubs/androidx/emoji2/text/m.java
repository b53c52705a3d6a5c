// Stands in for Hilt's ApplicationContextModule, which the compiled app names androidx.emoji2.text.m.
package androidx.emoji2.text;

import android.content.Context;

public final class m {
  public final Context a_3;

  public m(Context context) {
    a_3 = context;
  }
}
