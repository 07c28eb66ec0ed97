/*
 * Checks when and whether WDLocalPushService posts notifications. setUp shifts the default zone,
 * shortens the first wait and empties the service's static lists; tearDown interrupts the push
 * thread and restores the zone. run starts the service and returns what the NotificationManager
 * received, which each test checks for content or emptiness.
 */
package com.ralvotro.localpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;
import org.valnetro.HeroLegend.HeroLegend;

// The push thread's first wait, sleep_fix, is cut to half a second here, and the clock's zone is set so that
// it is 11:59:59.5 when the service starts: notifications.xml's 12:00:00 entry falls due at once.
@RunWith(RobolectricTestRunner.class)
public class WDLocalPushServiceTest {
	private static final long DAY = 24 * 3600 * 1000L;
	private TimeZone zone;
	private WDLocalPushService service;

	@Before
	public void setUp() {
		zone = TimeZone.getDefault();
		// Adding DAY before % keeps the result non-negative, since Java's % keeps the dividend's
		// sign. For example, at 03:00:00.000 UTC the offset is 8:59:59.5, which makes local time
		// 11:59:59.5.
		long offset = (12 * 3600 * 1000L - 500 - System.currentTimeMillis() % DAY + DAY) % DAY;
		// Offsets over half a day become negative, keeping the zone within 12 hours either way: at
		// 20:00 UTC, +15:59:59.5 becomes -8:00:00.5, which still gives 11:59:59.5.
		TimeZone.setDefault(new SimpleTimeZone((int) (offset > DAY / 2 ? offset - DAY : offset), "noon"));
		ReflectionHelpers.setStaticField(WDLocalPushService.class, "sleep_fix", 500L);
		// The lists are static fields, so they are emptied to keep entries from an earlier test
		// out of the counts.
		list("notifications").clear();
		list("eldnotifications").clear();
	}

	@After
	public void tearDown() {
		((Thread) ReflectionHelpers.getField(service, "mThread")).interrupt();
		TimeZone.setDefault(zone);
	}

	private static List<NotificationItem> list(String name) {
		return ReflectionHelpers.getStaticField(WDLocalPushService.class, name);
	}

	// Starts the service as HeroLegend does, with an entry 10 minutes past added first, and waits
	// until the push thread has dealt with the noon entry.
	private List<Notification> run(Intent intent, boolean hide) throws Exception {
		ServiceController<WDLocalPushService> controller = Robolectric.buildService(WDLocalPushService.class, intent).create();
		service = WDLocalPushService.getInstance();
		NotificationItem late = service.getItem();
		late.setTitle("late");
		// Set ten minutes before now, so this entry is already past when the service starts.
		late.setWhen(System.currentTimeMillis() - 600 * 1000L);
		ArrayList<NotificationItem> items = new ArrayList<NotificationItem>();
		items.add(late);
		service.addNotificationItems(items);
		controller.startCommand(0, 1);
		// Hiding is set only after the start command, so it must still take effect on a service
		// that has already started.
		if (hide) {
			service.setHideServer(true);
		}
		// Polls every 20 ms for up to 200 rounds, about 4 seconds, until both the late entry and
		// the noon entry sit in eldnotifications.
		for (int i = 0; i < 200 && list("eldnotifications").size() < 2; i++) {
			Thread.sleep(20);
		}
		assertEquals(2, list("eldnotifications").size());
		// The late entry must be moved first, ahead of the noon one.
		assertSame(late, list("eldnotifications").get(0));
		NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
		return shadowOf(nm).getAllNotifications();
	}

	@Test
	public void postsTheScheduleAtItsTimeOfDay() throws Exception {
		List<Notification> posted = run(null, false);
		// Only one notification is posted, for the noon entry; the late entry is moved without
		// being posted.
		assertEquals(1, posted.size());
		Notification n = posted.get(0);
		assertEquals(R.drawable.icon, n.icon);
		assertEquals("HeroLegend", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("Your heroes have rested: lunch rewards are ready.", n.tickerText.toString());
		assertEquals(HeroLegend.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		NotificationItem item = service.getItem();
		service.addNotificationItem(item);
		assertSame(item, list("notifications").get(list("notifications").size() - 1));
	}

	@Test
	public void staysSilentWhenHidden() throws Exception {
		Intent intent = new Intent().putExtra("isHide", true);
		assertTrue(run(intent, false).isEmpty());
	}

	@Test
	public void staysSilentWhenTheServerIsHidden() throws Exception {
		assertTrue(run(null, true).isEmpty());
	}

	@Test
	public void staysSilentWhenStopped() throws Exception {
		// A private file WDNotification.txt holding "true" must keep the service from posting.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput("WDNotification.txt", Context.MODE_PRIVATE);
		out.write("true".getBytes("UTF-8"));
		out.close();
		assertTrue(run(null, false).isEmpty());
	}

	// A schedule in the package's public folder replaces the bundled one; a restart after destroy
	// reads it again, once, and the old push thread has ended.
	@Test
	public void readsTheExternalScheduleOnceAcrossRestarts() throws Exception {
		File dir = Environment.getExternalStoragePublicDirectory("HeroLegend/com.solmetro.cot.dk");
		dir.mkdirs();
		File file = new File(dir, "notifications.xml");
		FileOutputStream out = new FileOutputStream(file);
		out.write("<notifications><notification><title>Night</title><when>23:00:00</when></notification></notifications>".getBytes("UTF-8"));
		out.close();
		ServiceController<WDLocalPushService> first = Robolectric.buildService(WDLocalPushService.class).create().startCommand(0, 1);
		Thread old = ReflectionHelpers.getField(first.get(), "mThread");
		first.destroy();
		service = Robolectric.buildService(WDLocalPushService.class).create().startCommand(0, 1).get();
		// The file is deleted only after the second start, so both starts could read it;
		// notifications still holding one entry shows that the schedule was not added twice.
		file.delete();
		old.join(1000);
		assertFalse(old.isAlive());
		assertEquals(1, list("notifications").size());
		assertEquals("Night", list("notifications").get(0).getTitle());
	}
}
