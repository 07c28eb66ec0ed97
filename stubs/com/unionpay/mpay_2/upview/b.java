// Stand-in for the UnionPay pay plugin: a form check's result, with the data to send or the error to show.
package com.unionpay.mpay_2.upview;

public final class b
{

    b(boolean passed, String text)
    {
        a = passed;
        b = text;
    }

    public final boolean a()
    {
        return a;
    }

    private final boolean a;
    public final String b;
}
