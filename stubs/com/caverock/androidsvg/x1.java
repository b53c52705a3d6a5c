// Stands in for Firebase's ComponentContainer, which the compiled app names com.caverock.androidsvg.x1.
package com.caverock.androidsvg;

public interface x1 {
}
