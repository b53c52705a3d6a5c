// Stands in for the parse exception that the compiled app names com.caverock.androidsvg.y1.
package com.caverock.androidsvg;

public final class y1 extends Exception {
  public y1(String message) {
    super(message);
  }
}
