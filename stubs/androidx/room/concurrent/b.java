// Stands in for Hilt's ViewModelComponent builder, which the compiled app names androidx.room.concurrent.b (variant 8).
package androidx.room.concurrent;

import com.app.mlounge.ActivityRetainedComponentImpl;
import com.app.mlounge.AppComponentImpl;
import com.app.mlounge.RetainedComponentImpl;

public final class b {
  private final int variant;
  private final Object first;
  private final Object second;

  public b(int variant, Object first, Object second) {
    this.variant = variant;
    this.first = first;
    this.second = second;
  }

  public Object a(androidx.lifecycle.l0 savedStateHandle) {
    if (variant == 8) {
      return new ActivityRetainedComponentImpl((AppComponentImpl) first, (RetainedComponentImpl) second, savedStateHandle);
    }
    throw new AssertionError(variant);
  }
}
