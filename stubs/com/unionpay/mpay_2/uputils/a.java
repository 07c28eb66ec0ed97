// Stand-in for the UnionPay pay plugin: reads the payment server's answer.
package com.unionpay.mpay_2.uputils;

import org.json.JSONObject;

public final class a
{
    // 0 when the answer says paid, else its error code.
    public static int b(com.unionpay.mpay.views.u order, JSONObject answer)
    {
        return answer.optBoolean("paid") ? 0 : answer.optInt("code");
    }
}
