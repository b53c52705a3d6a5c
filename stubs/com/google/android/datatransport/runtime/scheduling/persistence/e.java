// Stands in for SQLiteEventStore.Function, which the compiled app names com.google.android.datatransport.runtime.scheduling.persistence.e.
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface e {
  Object apply(Object value);
}
