// Stands in for Firebase's ExecutorsRegistrar: a (background), b_2 (lite) and c (blocking) are its lazy executors.
package com.google.firebase.concurrent;

import com.google.firebase.components.n;

import java.util.concurrent.Executors;

public final class ExecutorsRegistrar {
  /**
   * Each is a single-thread pool in this stub; Firebase's own executors run several threads.
   */
  public static final n a = new n(() -> Executors.newScheduledThreadPool(1));
  public static final n b_2 = new n(() -> Executors.newScheduledThreadPool(1));
  public static final n c = new n(() -> Executors.newScheduledThreadPool(1));
}
