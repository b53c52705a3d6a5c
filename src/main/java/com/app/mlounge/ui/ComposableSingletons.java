package com.app.mlounge.ui;

/**
 * Each lambda is created once in the static initializer and shared by every caller for the life of
 * the process.
 */
public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.q lambda1;
    public static final androidx.compose.runtime.internal.q lambda2;
    public static final androidx.compose.runtime.internal.q lambda3;
    public static final androidx.compose.runtime.internal.q lambda4;
    public static final androidx.compose.runtime.internal.q lambda5;

    static {
        androidx.compose.foundation.text.selection.u content1 = new androidx.compose.foundation.text.selection.u(1);
        // The integer is a fixed key for each lambda; all five keys are distinct.
        lambda1 = new androidx.compose.runtime.internal.q(false, 1249159702, content1);
        androidx.compose.foundation.text.selection.u content2 = new androidx.compose.foundation.text.selection.u(2);
        lambda2 = new androidx.compose.runtime.internal.q(false, 906275893, content2);
        androidx.compose.ui.text.y content3 = new androidx.compose.ui.text.y(25);
        lambda3 = new androidx.compose.runtime.internal.q(false, 817085593, content3);
        androidx.compose.ui.text.y content4 = new androidx.compose.ui.text.y(26);
        lambda4 = new androidx.compose.runtime.internal.q(false, -1415799907, content4);
        androidx.compose.foundation.contextmenu.b content5 = new androidx.compose.foundation.contextmenu.b(5);
        lambda5 = new androidx.compose.runtime.internal.q(false, 1915172678, content5);
    }
}
