// Stands in for Firebase's ComponentFactory, which the compiled app names com.google.firebase.components.e.
package com.google.firebase.components;

public interface e {
  Object f(com.caverock.androidsvg.x1 container);
}
