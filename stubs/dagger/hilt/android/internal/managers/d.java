// Stands in for Hilt's ActivityRetainedComponentViewModel, which the compiled app names dagger.hilt.android.internal.managers.d.
package dagger.hilt.android.internal.managers;

import androidx.lifecycle.ViewModel;

import com.app.mlounge.RetainedComponentImpl;

public final class d extends ViewModel {
  public final RetainedComponentImpl a;
  public final androidx.core.text.f c;

  public d(RetainedComponentImpl component, androidx.core.text.f holder) {
    a = component;
    c = holder;
  }
}
