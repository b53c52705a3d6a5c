// Stands in for Hilt's SavedStateHandleHolder, which the compiled app names androidx.core.text.f.
package androidx.core.text;

public final class f {
  /** True when the holder belongs to a ComponentActivity, so extras may be stored. */
  public final boolean a;
  public androidx.lifecycle.viewmodel.CreationExtras b_2;

  public f(boolean componentActivity) {
    a = componentActivity;
  }
}
