// Stand-in for the UnionPay pay plugin: the pay button's listener on page an.
package com.unionpay.mpay.views;

import android.view.View;

final class ao
    implements android.view.View.OnClickListener
{

    ao(an outer)
    {
        a = outer;
    }

    @Override
    public final void onClick(View view)
    {
        an.pay(a);
    }

    final an a;
}
