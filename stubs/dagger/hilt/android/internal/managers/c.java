// Stands in for Hilt's retained-component builder entry point marker, named dagger.hilt.android.internal.managers.c.
package dagger.hilt.android.internal.managers;

public interface c {
}
