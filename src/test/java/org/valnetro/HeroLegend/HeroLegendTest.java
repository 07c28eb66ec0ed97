/*
 * Checks that launching HeroLegend publishes that same Activity through getInstance and asks for
 * WDLocalPushService as the next started service.
 */
package org.valnetro.HeroLegend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.ralvotro.localpush.WDLocalPushService;

// Launches the app as Android does: the README's start command runs this test.
@RunWith(RobolectricTestRunner.class)
public class HeroLegendTest {
	@Test
	public void startsThePushService() {
		HeroLegend game = Robolectric.buildActivity(HeroLegend.class).setup().get();
		assertSame(game, HeroLegend.getInstance());
		// Robolectric records startService calls rather than running the service, so only the
		// intent's component is checked.
		assertEquals(WDLocalPushService.class.getName(),
				shadowOf(game).getNextStartedService().getComponent().getClassName());
	}
}
