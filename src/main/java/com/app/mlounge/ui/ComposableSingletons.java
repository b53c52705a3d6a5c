/*
 * Holds five Compose lambda objects, created once when the class is first loaded, each wrapping a
 * TextContent with one fixed label. Because they are static fields, every use shares the same
 * instance instead of building a new lambda.
 */
package com.app.mlounge.ui;

public abstract class ComposableSingletons {
    public static final androidx.compose.runtime.internal.q lambda1;
    public static final androidx.compose.runtime.internal.q lambda2;
    public static final androidx.compose.runtime.internal.q lambda3;
    public static final androidx.compose.runtime.internal.q lambda4;
    public static final androidx.compose.runtime.internal.q lambda5;

    static {
        TextContent content1 = new TextContent("Loading…");
        // Each q gets false and its own fixed integer along with its content; new entries should
        // keep the same shape.
        lambda1 = new androidx.compose.runtime.internal.q(false, 1249159702, content1);
        TextContent content2 = new TextContent("No results");
        lambda2 = new androidx.compose.runtime.internal.q(false, 906275893, content2);
        TextContent content3 = new TextContent("Retry");
        lambda3 = new androidx.compose.runtime.internal.q(false, 817085593, content3);
        TextContent content4 = new TextContent("Cancel");
        lambda4 = new androidx.compose.runtime.internal.q(false, -1415799907, content4);
        TextContent content5 = new TextContent("Copy");
        lambda5 = new androidx.compose.runtime.internal.q(false, 1915172678, content5);
    }
}
