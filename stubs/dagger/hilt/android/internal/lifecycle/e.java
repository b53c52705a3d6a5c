// Stands in for Hilt's HiltViewModelFactory, which the compiled app names dagger.hilt.android.internal.lifecycle.e.
package dagger.hilt.android.internal.lifecycle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class e implements ViewModelProvider.Factory {
  private final dagger.internal.c keys;
  private final ViewModelProvider.Factory delegate;
  private final androidx.room.concurrent.b componentBuilder;

  public e(dagger.internal.c keys, ViewModelProvider.Factory delegate, androidx.room.concurrent.b componentBuilder) {
    this.keys = keys;
    this.delegate = delegate;
    this.componentBuilder = componentBuilder;
  }

  @Override
  public <T extends ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
    if (!keys.a.contains(modelClass.getName())) {
      return delegate.create(modelClass, extras);
    }
    d component = (d) componentBuilder.a(new androidx.lifecycle.l0(extras.get(androidx.lifecycle.viewmodel.c.a)));
    return modelClass.cast(component.a().get(modelClass.getName()).get());
  }
}
