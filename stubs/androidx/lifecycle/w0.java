// Stands in for ViewModelProvider.Factory as the compiled app names it, androidx.lifecycle.w0.
package androidx.lifecycle;

public interface w0 extends ViewModelProvider.Factory {
}
