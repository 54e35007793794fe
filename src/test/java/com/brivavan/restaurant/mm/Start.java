package com.brivavan.restaurant.mm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The host's part: launches the game's activity under Robolectric and prints its title. */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
		System.out.println(activity.getTitle());
	}
}
