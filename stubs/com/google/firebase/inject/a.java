// Stands in for Firebase's Deferred.DeferredHandler, which the compiled app names com.google.firebase.inject.a.
package com.google.firebase.inject;

public interface a {
  void d(b provider);
}
