package com.unionpay.mpay.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.json.JSONObject;

// Referenced classes of package com.unionpay.mpay.views:
//            w

public final class an extends w
    implements com.unionpay.mpay_2.upview.c
{

    /**
     * g_2 and the o listener are set here; a_3 and p stay null until a() builds them.
     */
    an(Context context)
    {
        super(context);
        a_3 = null;
        o = null;
        p = null;
        g_2 = 12;
        o = new ao(this);
        setBackgroundColor(-66566);
        b(1);
    }

    /**
     * Static accessor; a passing p.c() result clears j_2 and goes to f_2.g(), otherwise its b goes
     * to d().
     */
    static void access$700(an view)
    {
        com.unionpay.mpay_2.upview.b result = view.p.c();
        if (result.a())
        {
            view.j_2 = false;
            view.c_3.a(com.unionpay.mpay.languages.c.ar.M);
            view.f_2.g(result.b);
        }
        else
        {
            view.d(result.b);
        }
    }

    @Override
    protected final void a()
    {
        RelativeLayout.LayoutParams formParams = new RelativeLayout.LayoutParams(-1, -2);
        // 10 is ALIGN_PARENT_TOP and -1 is TRUE, pinning the form to the top.
        formParams.addRule(10, -1);
        this.p = new com.unionpay.mpay_2.upview.a(this.e_2, this.b.L, this);
        this.p.setOrientation(1);
        // Ids from hashCode let sibling rules refer to these views with BELOW (3).
        this.p.setId(this.p.hashCode());
        this.m.addView(this.p, formParams);
        com.unionpay.mpay_2.upwidget.d widget = com.unionpay.mpay_2.upwidget.d.a(this.e_2, this.b.M, this.d_3.a(1017));
        // The widget is optional; when it is absent, the button is placed directly below p
        // instead.
        if (widget != null)
        {
            widget.setId(widget.hashCode());
            String str = widget.a();
            widget.a(new ap(this, str));
            RelativeLayout.LayoutParams widgetParams = new RelativeLayout.LayoutParams(-1, -2);
            widgetParams.addRule(3, this.p.getId());
            widgetParams.topMargin = (com.unionpay.mpay.global.a.d_3);
            widgetParams.bottomMargin = com.unionpay.mpay.global.a.d_3;
            widgetParams.leftMargin = (com.unionpay.mpay.global.a.d_3);
            this.m.addView(widget, widgetParams);
        }
        this.a_3 = new TextView(this.e_2);
        this.a_3.setText(com.unionpay.mpay.languages.c.ar.l);
        this.a_3.setTextSize(22.0F);
        this.a_3.setTextColor(-1);
        // 17 is Gravity.CENTER.
        this.a_3.setGravity(17);
        TextView button = this.a_3;
        // The button starts enabled only if p.f() is true; a(boolean) changes it later.
        button.setEnabled(this.p == null || this.p.f());
        this.a_3.setShadowLayer(1.0F, 0.0F, -2F, 1711276032);
        int i = com.unionpay.mpay.global.a.m;
        Drawable drawable = this.d_3.a(2009);
        this.a_3.setBackgroundDrawable(drawable);
        this.a_3.setOnClickListener(this.o);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, i);
        if (widget != null)
        {
        	layoutParams.addRule(3, widget.getId());
        }
        else
        {
        	layoutParams.addRule(3, this.p.getId());
        }
        layoutParams.topMargin = com.unionpay.mpay.global.a.f;
        this.m.addView(this.a_3, layoutParams);
    }

    @Override
    protected final void b()
    {
        RelativeLayout.LayoutParams footerParams = new RelativeLayout.LayoutParams(-1, -2);
        String str = com.unionpay.mpay.languages.c.ar.k;
        com.unionpay.mpay.widgets.l label = new com.unionpay.mpay.widgets.l(this.e_2, str);
        // 13 is CENTER_IN_PARENT.
        footerParams.addRule(13, -1);
        this.k_2.addView(label, footerParams);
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
        // c_3.c() runs before the check, on both paths.
        this.c_3.c();
        int i = com.unionpay.mpay_2.uputils.a.b(this.b, jsonobject);
        // A nonzero code goes to c(); only zero reaches p.g() and e(13).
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
        // Guards calls made before a() has built the button.
        if (this.a_3 != null)
        {
            this.a_3.setEnabled(!flag);
        }
    }

    private TextView a_3;
    private View.OnClickListener o;
    com.unionpay.mpay_2.upview.a p;
}
