// Stand-in for the UnionPay pay plugin: the agreement box.
package com.unionpay.mpay.widgets;

import android.content.Context;
import android.widget.CheckBox;

public final class a extends CheckBox
{

    public a(Context context)
    {
        super(context);
        setText("I accept the agreement");
    }

    public final boolean a()
    {
        return isChecked();
    }
}
