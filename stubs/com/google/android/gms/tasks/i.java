// Stands in for Play services' Task, which the compiled app names com.google.android.gms.tasks.i: a finished task with a result or an exception.
package com.google.android.gms.tasks;

public final class i {
  private final Object result;
  private final Exception exception;

  public i(Object result, Exception exception) {
    this.result = result;
    this.exception = exception;
  }

  public boolean h() {
    return exception == null;
  }

  public Object f() {
    return result;
  }

  public Exception e() {
    return exception;
  }
}
