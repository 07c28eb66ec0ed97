// Stand-in for the UnionPay pay plugin: sizes in pixels (margin, button height, space above the button).
package com.unionpay.mpay.global;

public final class a
{
    public static final int d = 10;
    public static final int m = 96;
    public static final int f = 20;
}
