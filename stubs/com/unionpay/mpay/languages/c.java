// Stand-in for the UnionPay pay plugin: the texts of its pages.
package com.unionpay.mpay.languages;

public final class c
{
    public static final c ar = new c();

    public final String l = "Pay";
    public final String k = "Secure payment";
    public final String M = "Paying...";
    public final String ah = "Please accept the agreement first";
}
