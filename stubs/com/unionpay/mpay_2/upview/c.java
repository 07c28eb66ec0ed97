// Stand-in for the UnionPay pay plugin: what a page with a form is told.
package com.unionpay.mpay_2.upview;

import org.json.JSONObject;

public interface c
{
    void a(b status);

    void b(String s);

    void a(JSONObject answer);

    // true while the form is incomplete
    void a(boolean incomplete);
}
