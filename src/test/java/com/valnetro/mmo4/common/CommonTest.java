/*
 * Launches HeroLegend before each test, then checks MobileState's device, operator and network
 * values, ComManager's IMEI and post page, WindyWebViewActivity's form, and WindyVideo's
 * orientation and resume behaviour. The system services are taken from the launched game and
 * shadowed, so each check follows from values that the test set.
 */
package com.valnetro.mmo4.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;
import org.valnetro.HeroLegend.HeroLegend;

import com.solmetro.cot.dk.R;

@RunWith(RobolectricTestRunner.class)
public class CommonTest {
	private HeroLegend game;

	@Before
	public void start() {
		game = Robolectric.buildActivity(HeroLegend.class).setup().get();
	}

	@Test
	public void givesTheDeviceToTheEngine() {
		TelephonyManager tm = (TelephonyManager) game.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setDeviceId("867530900000001");
		assertEquals("867530900000001", ComManager.getIMEI());

		// Each operator string is paired by index with the code that getNetSP must return; 31026
		// is outside the listed ones and gives 0, and the operator string is the failure message.
		String[] operators = {"46000", "46002", "46007", "46003", "46005", "46001", "46006", "46020", "31026"};
		int[] codes = {1, 1, 1, 2, 2, 3, 3, 4, 0};
		for (int i = 0; i < operators.length; i++) {
			shadowOf(tm).setSimOperator(operators[i]);
			assertEquals(operators[i], codes[i], MobileState.getNetSP());
		}

		// MODEL is a static final field, so it is set by reflection.
		ReflectionHelpers.setStaticField(Build.class, "MODEL", "Tester 7");
		assertEquals("Tester 7", MobileState.getDeviceVersion());
	}

	@Test
	public void followsTheActiveNetwork() {
		ConnectivityManager cm = (ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The active network is Wi-Fi, then mobile, then none: each flag is true only for its own
		// type, and both are false when there is no network.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(MobileState.isWIFIEnabled());
		assertFalse(MobileState.is3GEnabled());
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
		assertFalse(MobileState.isWIFIEnabled());
		assertTrue(MobileState.is3GEnabled());
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(MobileState.isWIFIEnabled());
		assertFalse(MobileState.is3GEnabled());
	}

	@Test
	public void postsDataToThePaymentPage() throws Exception {
		// The URL carries & and the data carries a quote and angle brackets, so the page must
		// escape them: & becomes &amp; in action, and the data's characters become &quot;, &gt;
		// and &lt; in the hidden value.
		ComManager.openUrlWithPost("https://pay.example/post?a=1&b=2", "order=7\"><x");
		Intent intent = shadowOf(game).getNextStartedActivity();
		assertEquals(WindyWebViewActivity.class.getName(), intent.getComponent().getClassName());

		WindyWebViewActivity page = Robolectric.buildActivity(WindyWebViewActivity.class, intent).setup().get();
		WebView web = (WebView) page.findViewById(R.id.webView);
		String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("action=\"https://pay.example/post?a=1&amp;b=2\" method=\"post\""));
		assertTrue(html, html.contains("name=\"data\" id=\"data\" type=\"hidden\" value=\"order=7&quot;&gt;&lt;x\""));
		// The form is posted by a script that runs on load, with no tap needed.
		assertTrue(html, html.contains("onload=\"javascript:form1.submit();\""));

		ViewGroup content = (ViewGroup) page.findViewById(android.R.id.content);
		// The Back button is the content root's last child, and tapping it finishes the page.
		View back = content.getChildAt(content.getChildCount() - 1);
		assertEquals("Back", ((Button) back).getText().toString());
		back.performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void videoResumesWhereItPaused() {
		ActivityController<WindyVideo> controller = Robolectric.buildActivity(WindyVideo.class).setup();
		WindyVideo video = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, video.getRequestedOrientation());
		// The screen must be forced to landscape and kept on, and pressing back must not finish
		// the activity.
		assertTrue((video.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		video.onBackPressed();
		assertFalse(video.isFinishing());

		VideoView vv = (VideoView) video.findViewById(R.id.videoView1);
		vv.start();
		vv.seekTo(4200);
		// Pausing stops playback, and resuming must restart it at the 4200 ms position it had
		// reached.
		controller.pause();
		assertFalse(vv.isPlaying());
		controller.resume();
		assertTrue(vv.isPlaying());
		assertEquals(4200, vv.getCurrentPosition());
	}
}
