/*
 * Shows pages 11 and 12 of the pay plugin in a plain Activity and checks their layout, input
 * checks, sending and answer handling. show builds a host u with two fields and an optional widget
 * and returns the page on screen; fill types values into the form's fields in order; sent reads
 * what u logged; answer lets u's posted answer reach the page.
 */
package com.unionpay.mpay.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unionpay.mpay.languages.c;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayPagesTest
{
    /**
     * Lenient JSON that org.json accepts. After Java and JSON unescaping, pan's regexp is \d{16},
     * which means sixteen digits, while pin has no regexp.
     */
    private static final String FIELDS = "[{name:'pan',label:'Card number',regexp:'\\\\d{16}'},{name:'pin',label:'PIN'}]";
    private Activity activity;
    private u host;

    @Before
    public void setUp()
    {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        ShadowLog.clear();
    }

    private w show(int page, JSONObject widget) throws Exception
    {
        host = new u(activity, new JSONArray(FIELDS), widget);
        host.e(page);
        // Each page replaces the content view, so the content root's first child is the page just
        // shown.
        return (w) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void fill(com.unionpay.mpay_2.upview.a form, String... values)
    {
        for (int i = 0; i < values.length; i++)
        {
            ((EditText) form.getChildAt(i)).setText(values[i]);
        }
    }

    private static List<String> sent()
    {
        List<String> sent = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UPPay"))
        {
            sent.add(item.msg);
        }
        return sent;
    }

    private static void answer()
    {
        // u.g posts its answer to the main looper, and idling the looper runs that answer now.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void laysOutTheFormWidgetAndButton() throws Exception
    {
        an page = (an) show(12, new JSONObject("{label:'Terms',link:'https://pay.example/terms'}"));
        View widget = page.m.getChildAt(1);
        TextView button = (TextView) page.m.getChildAt(2);
        assertEquals("Terms", ((TextView) widget).getText().toString());
        // The button sits below the widget when there is one, and below the form when there is
        // none.
        assertEquals(widget.getId(), ((RelativeLayout.LayoutParams) button.getLayoutParams()).getRule(RelativeLayout.BELOW));
        assertEquals(c.ar.l, button.getText().toString());
        widget.performClick();
        assertEquals("https://pay.example/terms", shadowOf(activity).getNextStartedActivity().getDataString());

        // The button stays disabled until every field holds text; the pan format is checked only
        // when the button is tapped.
        assertFalse(button.isEnabled());
        fill(page.p, "1234", "");
        assertFalse(button.isEnabled());
        fill(page.p, "1234", "99");
        assertTrue(button.isEnabled());

        page = (an) show(12, null);
        assertEquals(2, page.m.getChildCount());
        assertEquals(page.p.getId(), ((RelativeLayout.LayoutParams) page.m.getChildAt(1).getLayoutParams()).getRule(RelativeLayout.BELOW));
    }

    @Test
    public void payButtonChecksSendsAndShowsTheAnswer() throws Exception
    {
        an page = (an) show(12, null);
        TextView button = (TextView) page.m.getChildAt(1);
        fill(page.p, "1234", "99");
        button.performClick();
        // The toast text is the field's label plus " is not valid", and nothing is sent.
        assertEquals("Card number is not valid", ShadowToast.getTextOfLatestToast());
        assertTrue(sent().isEmpty());

        fill(page.p, "1234567812345678", "99");
        button.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The data sent is a JSON object of the field values, keyed by field name.
        assertEquals("[send {\"pan\":\"1234567812345678\",\"pin\":\"99\"}]", sent().toString());
        answer();
        assertFalse(progress.isShowing());
        // Error 2 is the code that u answers while paid is false.
        assertEquals("Payment failed, error 2", ShadowToast.getTextOfLatestToast());

        // With paid set, u answers code 0; the page then clears its form and moves on to page 13.
        host.paid = true;
        button.performClick();
        answer();
        assertEquals("", ((EditText) page.p.getChildAt(0)).getText().toString());
        TextView next = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Page 13", next.getText().toString());
    }

    @Test
    public void agreementPageButton() throws Exception
    {
        ai page = (ai) show(11, null);
        fill(page.q, "1234", "99");
        page.button.performClick();
        assertEquals("Card number is not valid", ShadowToast.getTextOfLatestToast());

        fill(page.q, "1234567812345678", "99");
        page.button.performClick();
        // A valid form is still refused with c.ar.ah until the agreement box x is checked, and no
        // progress dialog opens.
        assertEquals(c.ar.ah, ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        page.x.setChecked(true);
        page.button.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // A second tap while the answer is pending sends nothing more.
        page.button.performClick();
        assertEquals(1, sent().size());
        answer();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
