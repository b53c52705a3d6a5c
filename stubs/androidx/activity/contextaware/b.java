// Stands in for androidx.activity's OnContextAvailableListener, which the compiled app names androidx.activity.contextaware.b.
package androidx.activity.contextaware;

public interface b {
  void a(androidx.activity.p activity);
}
