// Stand-in for the UnionPay pay plugin's page base: a page's content (m) above its footer (k_2),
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
        e_2 = context;
        b = d_3 = c_3 = f_2 = (u) context;
        setOrientation(1);
    }

    protected abstract void a();

    protected abstract void b();

    protected final void b(int style)
    {
        m = new RelativeLayout(e_2);
        k_2 = new RelativeLayout(e_2);
        addView(m, new LinearLayout.LayoutParams(-1, 0, 1.0F));
        addView(k_2, new LinearLayout.LayoutParams(-1, -2));
        a();
        b();
    }

    final void d(String message)
    {
        Toast.makeText(e_2, message, Toast.LENGTH_SHORT).show();
    }

    final void c(int code)
    {
        d("Payment failed, error " + code);
    }

    final void e(int number)
    {
        f_2.e(number);
    }

    final boolean n()
    {
        return f_2.n();
    }

    Context e_2;
    u b;
    u d_3;
    u c_3;
    u f_2;
    RelativeLayout m;
    RelativeLayout k_2;
    int g_2;
    boolean j_2 = true;
}
