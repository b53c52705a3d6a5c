/*
 * Adapts an untyped nine-argument call to a typed delegate. Each argument is cast and the required
 * ones are null-checked. The delegate is then called with the arguments reordered, and Unit is
 * returned whatever the delegate gives back.
 */
package com.app.mlounge.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function9;

public final class Function9Adapter implements Function9 {
    public final Function9 delegate;

    public Function9Adapter(Function9 function9) {
        this.delegate = function9;
    }

    @Override
    public final Object invoke(Object o, Object o2, Object o3, Object o4, Object o5, Object o6, Object o7, Object o8, Object o9) {
        String str = (String) o;
        String str2 = (String) o2;
        Map map = (Map) o3;
        String str3 = (String) o4;
        Integer num1 = (Integer) o5;
        // intValue() unboxes only so that a null Integer throws NullPointerException. The map and
        // the fourth argument get no check and can reach the delegate as null.
        num1.intValue();
        String str4 = (String) o6;
        Integer num2 = (Integer) o7;
        num2.intValue();
        Integer num3 = (Integer) o8;
        num3.intValue();
        String str5 = (String) o9;
        str.getClass();
        str2.getClass();
        str4.getClass();
        str5.getClass();
        // The delegate receives o, o2, o3, o6, o4, o5, o7, o8, o9, in that order. The sixth
        // argument moves to fourth place, and the fourth and fifth each shift one place right.
        this.delegate.invoke(str, str2, map, str4, str3, num1, num2, num3, str5);
        return Unit.INSTANCE;
    }
}
