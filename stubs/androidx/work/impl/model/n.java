// Stands in for the query block that the compiled app names androidx.work.impl.model.n; variant 22 reads all watch_progress rows.
package androidx.work.impl.model;

import com.app.mlounge.data.local.AppDatabase;

import kotlin.jvm.functions.Function1;

public final class n implements Function1<AppDatabase, Object> {
  private final int variant;

  public n(int variant) {
    this.variant = variant;
  }

  @Override
  public Object invoke(AppDatabase db) {
    if (variant == 22) {
      return db.watchProgressDao().getAll();
    }
    throw new AssertionError(variant);
  }
}
