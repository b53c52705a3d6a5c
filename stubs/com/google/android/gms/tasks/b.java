// Stands in for Play services' tasks Continuation, which the compiled app names com.google.android.gms.tasks.b.
package com.google.android.gms.tasks;

public interface b {
  Object c(i task);
}
