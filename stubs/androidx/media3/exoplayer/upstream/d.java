// Stands in for Hilt's component supplier, which the compiled app names androidx.media3.exoplayer.upstream.d (variant 17).
package androidx.media3.exoplayer.upstream;

import android.app.Application;

import com.app.mlounge.AppComponentImpl;

public final class d implements dagger.internal.Provider<Object> {
  private final Object owner;
  private final int variant;

  public d(Object owner, int variant) {
    this.owner = owner;
    this.variant = variant;
  }

  @Override
  public Object get() {
    if (variant == 17) {
      return new AppComponentImpl(new androidx.emoji2.text.m((Application) owner));
    }
    throw new AssertionError(variant);
  }
}
