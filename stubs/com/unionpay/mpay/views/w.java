// Stand-in for the UnionPay pay plugin's page base: a page's content (m) above its footer (k),
// with the parts of the pay screen (u) that the page uses.
package com.unionpay.mpay.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

public abstract class w extends LinearLayout
{

    w(Context context)
    {
        super(context);
        e = context;
        b = d = c = f = (u) context;
        setOrientation(VERTICAL);
    }

    protected abstract void a();

    protected abstract void b();

    protected final void b(int style)
    {
        m = new RelativeLayout(e);
        k = new RelativeLayout(e);
        addView(m, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        addView(k, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        a();
        b();
    }

    final void d(String message)
    {
        Toast.makeText(e, message, Toast.LENGTH_SHORT).show();
    }

    final void c(int code)
    {
        d("Payment failed, error " + code);
    }

    final void e(int number)
    {
        f.e(number);
    }

    final boolean n()
    {
        return f.n();
    }

    Context e;
    u b;
    u d;
    u c;
    u f;
    RelativeLayout m;
    RelativeLayout k;
    int g;
    boolean j = true;
}
