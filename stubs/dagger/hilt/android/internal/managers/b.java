// Stands in for Hilt's ActivityComponentManager, which the compiled app names dagger.hilt.android.internal.managers.b.
package dagger.hilt.android.internal.managers;

import com.app.mlounge.ActivityComponentImpl;
import com.app.mlounge.AppComponentImpl;

import kotlin.jvm.JvmClassMappingKt;

public final class b implements dagger.hilt.internal.b {
  public final androidx.activity.p e;
  public final f i;
  public androidx.core.text.f v;
  private Object component;

  public b(androidx.activity.p activity) {
    e = activity;
    i = new f(activity, activity);
  }

  @Override
  public synchronized Object a() {
    if (component == null) {
      AppComponentImpl app = (AppComponentImpl) ((dagger.hilt.internal.b) e.getApplication()).a();
      d retained = (d) f.b(i.a, i.c).a(JvmClassMappingKt.getKotlinClass(d.class));
      component = new ActivityComponentImpl(app, retained.a);
    }
    return component;
  }
}
