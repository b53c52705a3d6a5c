// Stands in for DataTransport's PriorityMapping, which the compiled app names com.google.android.datatransport.runtime.util.a.
package com.google.android.datatransport.runtime.util;

public final class a {
  public enum Priority { DEFAULT, VERY_LOW, HIGHEST }

  public static Priority b(int value) {
    if (value < 0 || value >= Priority.values().length) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }
    return Priority.values()[value];
  }
}
