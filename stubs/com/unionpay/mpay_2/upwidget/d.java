// Stand-in for the UnionPay pay plugin: the optional widget under the form, a line of text
// ({"label", "link"}) whose tap is handed to its listener.
package com.unionpay.mpay_2.upwidget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

public final class d extends TextView
{

    private d(Context context, JSONObject data, Drawable background)
    {
        super(context);
        link = data.optString("link");
        setText(data.optString("label"));
        setTextColor(0xff333333);
        setBackgroundDrawable(background);
    }

    public static d a(Context context, JSONObject data, Drawable background)
    {
        return data == null ? null : new d(context, data, background);
    }

    public final String a()
    {
        return link;
    }

    public final void a(View.OnClickListener listener)
    {
        setOnClickListener(listener);
    }

    private final String link;
}
