// Stand-in for the UnionPay pay plugin's pay screen, the host of its pages: shows page N in the
// Activity that it is given, and serves the pages as their order (L, the form's fields; M, the
// widget's data or null), pictures, progress and pay controller. The payment server behind g(String)
// can't be had: it answers unpaid, unless a test's own call sets paid.
package com.unionpay.mpay.views;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContextWrapper;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public final class u extends ContextWrapper
{

    public u(Activity activity, JSONArray fields, JSONObject widget)
    {
        super(activity);
        this.activity = activity;
        L = fields;
        M = widget;
    }

    public final void e(int number)
    {
        View view;
        if (number == 12)
        {
            view = page = new an(this);
        }
        else if (number == 11)
        {
            view = page = new ai(this);
        }
        else
        {
            page = null;
            TextView text = new TextView(this);
            text.setText("Page " + number);
            view = text;
        }
        activity.setContentView(view);
    }

    final Drawable a(int id)
    {
        if (id != 2009)
        {
            return new ColorDrawable(0xfffff3c4);
        }
        StateListDrawable button = new StateListDrawable();
        button.addState(new int[] {android.R.attr.state_enabled}, new ColorDrawable(0xff1e6fd9));
        button.addState(new int[0], new ColorDrawable(0xff707070));
        return button;
    }

    final void a(String text)
    {
        progress = ProgressDialog.show(activity, null, text);
    }

    final void c()
    {
        if (progress != null)
        {
            progress.dismiss();
        }
    }

    // The server's answer arrives later, on the main thread.
    final void g(String data)
    {
        Log.i("UPPay", "send " + data);
        busy = true;
        final HashMap<String, Object> answer = new HashMap<String, Object>();
        answer.put("paid", paid);
        answer.put("code", paid ? 0 : 2);
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            @Override
            public void run()
            {
                busy = false;
                if (page instanceof com.unionpay.mpay_2.upview.c)
                {
                    ((com.unionpay.mpay_2.upview.c) page).a(new JSONObject(answer));
                }
            }
        });
    }

    final boolean n()
    {
        return busy;
    }

    public final JSONArray L;
    public final JSONObject M;
    private final Activity activity;
    private w page;
    private ProgressDialog progress;
    private boolean busy;
    // Set only by a test's own call.
    boolean paid;
}
