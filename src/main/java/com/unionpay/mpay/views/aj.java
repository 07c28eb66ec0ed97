/*
 * Click handler for an ai screen that runs two checks and, when both pass, shows the ar.M text and
 * starts payment through ai.pay.
 */
package com.unionpay.mpay.views;

import android.view.View;

final class aj
    implements android.view.View.OnClickListener
{

    aj(ai outer)
    {
        a = outer;
    }

    @Override
    public final void onClick(View view)
    {
    	// Nothing runs while a.n() is true; q.d() comes before q.c(), and a failing result has its
    	// b shown through d().
    	if (!this.a.n())
    	{
    		this.a.q.d();
    		com.unionpay.mpay_2.upview.b result = this.a.q.c();
    		if (!result.a())
    		{
    			this.a.d(result.b);
    		}
    		else
    		{
	    		if ((this.a.x != null) && (!this.a.x.a()))
	    		{
	    			this.a.d(com.unionpay.mpay.languages.c.ar.ah);
	    		}
	    		else
	    		{
	    			this.a.c.a(com.unionpay.mpay.languages.c.ar.M);
	    			ai.pay(this.a, result.b);
	    		}
    		}
    	}
    }

    final ai a;
}
