// Stand-in for the UnionPay pay plugin: a page's footer label.
package com.unionpay.mpay.widgets;

import android.content.Context;
import android.widget.TextView;

public final class l extends TextView
{

    public l(Context context, String text)
    {
        super(context);
        setText(text);
        setTextColor(0xff666666);
    }
}
