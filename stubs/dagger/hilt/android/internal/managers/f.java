// Stands in for Hilt's ActivityRetainedComponentManager, which the compiled app names dagger.hilt.android.internal.managers.f.
package dagger.hilt.android.internal.managers;

import android.content.Context;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.app.mlounge.AppComponentImpl;
import com.app.mlounge.RetainedComponentImpl;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class f {
  public final ViewModelStoreOwner a;
  public final Context c;

  public f(ViewModelStoreOwner owner, Context context) {
    a = owner;
    c = context;
  }

  /** The provider of the retained ViewModel that outlives configuration changes. */
  public static f b(ViewModelStoreOwner owner, Context context) {
    return new f(owner, context);
  }

  public Object a(KClass<? extends ViewModel> modelClass) {
    AppComponentImpl app = (AppComponentImpl) ((dagger.hilt.internal.b) c.getApplicationContext()).a();
    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
      @Override
      public <T extends ViewModel> T create(Class<T> type) {
        return type.cast(new d(new RetainedComponentImpl(app), new androidx.core.text.f(true)));
      }
    };
    return new ViewModelProvider(a, factory).get(JvmClassMappingKt.getJavaClass(modelClass));
  }
}
