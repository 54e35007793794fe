/*
 * Checks that PromoteNotification.init posts a single promotion notification whose title depends
 * on the type. It also checks that opening NotificationActivity, as a tap would, clears the
 * notifications, starts RestaurantActivity and finishes. Posting is awaited by polling, so each
 * test waits for the notification before asserting.
 */
package com.brivavan.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import com.brivavan.restaurant.mm.R;
import com.brivavan.restaurant.mm.RestaurantActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class PromoteNotificationTest {

	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
	private final ShadowNotificationManager notifications = shadowOf(
			(NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE));

	/** Runs the main looper until the notification with this id is posted, for 5 s at most. */
	private Notification awaitNotification(int id) throws InterruptedException {
		// Up to 100 rounds of 50 ms give the 5 s bound. Each round sleeps so work on other threads
		// can advance, then idles the main looper so anything queued there runs. If nothing
		// appears in time, null is returned.
		for (int i = 0; i < 100 && notifications.getNotification(id) == null; i++) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return notifications.getNotification(id);
	}

	@Test
	public void initPostsOneNotificationOfTheType() throws Exception {
		PromoteNotification.init(activity, 2);
		Notification n = awaitNotification(2);
		assertEquals(1, notifications.size());
		// Type 2 is expected to take the string time3 as its title, while the content text and the
		// ticker both carry subTitle.
		assertEquals(activity.getString(R.string.time3), shadowOf(n).getContentTitle());
		assertEquals(PromoteNotification.subTitle, shadowOf(n).getContentText());
		assertEquals(PromoteNotification.subTitle, n.tickerText);
		assertEquals(R.drawable.icon, n.getSmallIcon().getResId());
		assertEquals(NotificationActivity.class.getName(),
				shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

		PromoteNotification.init(activity, 0);
		awaitNotification(0);
		// Posting type 0 under id 0 still leaves one notification in total, so the earlier id-2
		// notification is expected to be gone.
		assertEquals(1, notifications.size());
	}

	@Test
	public void tapClearsNotificationsAndOpensTheGame() throws Exception {
		PromoteNotification.init(activity, 1);
		awaitNotification(1);
		ActivityController<NotificationActivity> tap = Robolectric.buildActivity(NotificationActivity.class).setup();
		assertEquals(RestaurantActivity.class.getName(),
				shadowOf(tap.get()).getNextStartedActivity().getComponent().getClassName());
		assertTrue(tap.get().isFinishing());
		assertEquals(0, notifications.size());
	}
}
