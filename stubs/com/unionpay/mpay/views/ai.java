// Stand-in for the UnionPay pay plugin's page 11: its form, agreement box and pay button, whose
// listener is aj.
package com.unionpay.mpay.views;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

final class ai extends w
    implements com.unionpay.mpay_2.upview.c
{

    ai(Context context)
    {
        super(context);
        g_2 = 11;
        b(1);
    }

    static void access$800(ai view, String data)
    {
        view.f_2.g(data);
    }

    @Override
    protected final void a()
    {
        q = new com.unionpay.mpay_2.upview.a(e_2, b.L, this);
        x = new com.unionpay.mpay.widgets.a(e_2);
        button = new TextView(e_2);
        button.setText(com.unionpay.mpay.languages.c.ar.l);
        button.setTextColor(-1);
        button.setGravity(17);
        button.setBackgroundDrawable(d_3.a(2009));
        button.setOnClickListener(new aj(this));
        LinearLayout column = new LinearLayout(e_2);
        column.setOrientation(1);
        column.addView(q);
        column.addView(x);
        column.addView(button, -1, com.unionpay.mpay.global.a.m);
        m.addView(column, -1, -2);
    }

    @Override
    protected final void b()
    {
    }

    @Override
    public final void a(com.unionpay.mpay_2.upview.b status)
    {
    }

    @Override
    public final void b(String s)
    {
    }

    @Override
    public final void a(JSONObject jsonobject)
    {
        c_3.c();
    }

    @Override
    public final void a(boolean flag)
    {
    }

    com.unionpay.mpay_2.upview.a q;
    com.unionpay.mpay.widgets.a x;
    TextView button;
}
