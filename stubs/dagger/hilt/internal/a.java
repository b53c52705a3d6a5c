// Stands in for Hilt's GeneratedComponent marker, which the compiled app names dagger.hilt.internal.a.
package dagger.hilt.internal;

public interface a {
}
