// Stands in for Dagger's Provider, which the compiled app names dagger.internal.d.
package dagger.internal;

public interface d extends Provider<Object> {
}
