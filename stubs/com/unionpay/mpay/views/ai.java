// Stand-in for the UnionPay pay plugin's page 11: its form, agreement box and pay button, whose
// listener is aj.
package com.unionpay.mpay.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONObject;

final class ai extends w
    implements com.unionpay.mpay_2.upview.c
{

    ai(Context context)
    {
        super(context);
        g = 11;
        b(1);
    }

    static void pay(ai view, String data)
    {
        view.f.g(data);
    }

    @Override
    protected final void a()
    {
        q = new com.unionpay.mpay_2.upview.a(e, b.L, this);
        x = new com.unionpay.mpay.widgets.a(e);
        button = new TextView(e);
        button.setText(com.unionpay.mpay.languages.c.ar.l);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        button.setBackgroundDrawable(d.a(2009));
        button.setOnClickListener(new aj(this));
        LinearLayout column = new LinearLayout(e);
        column.setOrientation(LinearLayout.VERTICAL);
        column.addView(q);
        column.addView(x);
        column.addView(button, LinearLayout.LayoutParams.MATCH_PARENT, com.unionpay.mpay.global.a.m);
        m.addView(column, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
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
        c.c();
    }

    @Override
    public final void a(boolean flag)
    {
    }

    com.unionpay.mpay_2.upview.a q;
    com.unionpay.mpay.widgets.a x;
    TextView button;
}
