// Stands in for Firebase's inject Provider, which the compiled app names com.google.firebase.inject.b.
package com.google.firebase.inject;

public interface b {
  Object get();
}
