/*
 * Builds a payment form view: a() stacks a form component, an optional widget and a submit button
 * inside m, and b() centres a label inside k. Button clicks go to an ao listener. pay() checks the
 * form through p.c() and either passes its value to f.g() or shows the failure. JSON replies reach
 * a(JSONObject), which either passes a nonzero code to c() or refreshes p and continues with
 * e(13). p and the button exist only after a() runs, and a(JSONObject) and a(boolean) check them
 * for null.
 */
package com.unionpay.mpay.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

public final class an extends w
    implements com.unionpay.mpay_2.upview.c
{

    /**
     * g and the o listener are set here; a and p stay null until a() builds them.
     */
    an(Context context)
    {
        super(context);
        g = 12;
        o = new ao(this);
        setBackgroundColor(-66566);
        b(1);
    }

    /**
     * A passing p.c() result clears j and goes to f.g(), otherwise its b goes
     * to d().
     */
    static void pay(an view)
    {
        // Needs a() to have run first, because p is only assigned there and is not checked for
        // null here.
        com.unionpay.mpay_2.upview.b result = view.p.c();
        if (result.a())
        {
            view.j = false;
            // The ar.M text is set before f.g() runs, the same step aj takes before it calls
            // ai.pay.
            view.c.a(com.unionpay.mpay.languages.c.ar.M);
            view.f.g(result.b);
        }
        else
        {
            view.d(result.b);
        }
    }

    @Override
    protected final void a()
    {
        // The form fills the width and is pinned to the top of m; each later view is placed below
        // another by id.
        RelativeLayout.LayoutParams formParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        formParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        this.p = new com.unionpay.mpay_2.upview.a(this.e, this.b.L, this);
        this.p.setOrientation(LinearLayout.VERTICAL);
        // Ids from hashCode let sibling rules refer to these views with BELOW.
        this.p.setId(this.p.hashCode());
        this.m.addView(this.p, formParams);
        // The factory can return null; the widget is then skipped and the button is anchored
        // directly below p instead of below the widget.
        com.unionpay.mpay_2.upwidget.d widget = com.unionpay.mpay_2.upwidget.d.a(this.e, this.b.M, this.d.a(1017));
        if (widget != null)
        {
            widget.setId(widget.hashCode());
            // ap is built with this view and with the value of widget.a() read once at this point.
            widget.a(new ap(this, widget.a()));
            RelativeLayout.LayoutParams widgetParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            widgetParams.addRule(RelativeLayout.BELOW, this.p.getId());
            // The top, bottom and left margins all use global.a.d, and no right margin is set.
            widgetParams.topMargin = com.unionpay.mpay.global.a.d;
            widgetParams.bottomMargin = com.unionpay.mpay.global.a.d;
            widgetParams.leftMargin = com.unionpay.mpay.global.a.d;
            this.m.addView(widget, widgetParams);
        }
        this.a = new TextView(this.e);
        this.a.setText(com.unionpay.mpay.languages.c.ar.l);
        this.a.setTextSize(22.0F);
        this.a.setTextColor(Color.WHITE);
        this.a.setGravity(Gravity.CENTER);
        this.a.setEnabled(this.p == null || this.p.f());
        this.a.setShadowLayer(1.0F, 0.0F, -2F, 1711276032);
        this.a.setBackgroundDrawable(this.d.a(2009));
        this.a.setOnClickListener(this.o);
        // Button height comes from global.a.m and its top margin from global.a.f.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, com.unionpay.mpay.global.a.m);
        if (widget != null)
        {
        	layoutParams.addRule(RelativeLayout.BELOW, widget.getId());
        }
        else
        {
        	layoutParams.addRule(RelativeLayout.BELOW, this.p.getId());
        }
        layoutParams.topMargin = com.unionpay.mpay.global.a.f;
        this.m.addView(this.a, layoutParams);
    }

    @Override
    protected final void b()
    {
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The label shows the ar.k text and is centred both ways inside k.
        com.unionpay.mpay.widgets.l label = new com.unionpay.mpay.widgets.l(this.e, com.unionpay.mpay.languages.c.ar.k);
        footerParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.k.addView(label, footerParams);
    }

    /**
     * Both of these upview.c callbacks are empty, so status and string events have no effect on
     * this view.
     */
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
        // c.c() runs before the check, on both paths.
        this.c.c();
        // A nonzero result from uputils.a.b goes to c(); only a zero result refreshes p and calls
        // e(13).
        int i = com.unionpay.mpay_2.uputils.a.b(this.b, jsonobject);
        if (i != 0)
        {
            c(i);
        }
        else
        {
            if (this.p != null)
            {
                this.p.g();
            }
            e(13);
        }
    }

    @Override
    public final void a(boolean flag)
    {
        // A true flag disables the button and a false flag enables it; before a() runs there is no
        // button, so the call does nothing.
        if (this.a != null)
        {
            this.a.setEnabled(!flag);
        }
    }

    private TextView a;
    private View.OnClickListener o;
    /**
     * Package-visible, unlike a and o, so other code in this package can reach it.
     */
    com.unionpay.mpay_2.upview.a p;
}
