// Stand-in for the UnionPay pay plugin: opens the widget's link when it is tapped.
package com.unionpay.mpay.views;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ap
    implements android.view.View.OnClickListener
{

    ap(w outer, String link)
    {
        a = outer;
        b = link;
    }

    @Override
    public final void onClick(View view)
    {
        a.e.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(b)));
    }

    final w a;
    final String b;
}
