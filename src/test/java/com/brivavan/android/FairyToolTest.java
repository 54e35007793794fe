/*
 * Checks under Robolectric the helper calls of FairyTool: inflating layouts, opening a URL,
 * reading asset files and reading the device id. OpenWap's intent is looked up on the activity
 * built in the field, so the static calls are expected to act on that launched activity.
 */
package com.brivavan.android;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.brivavan.restaurant.mm.RestaurantActivity;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FairyToolTest {

	/**
	 * Building and setting up the activity runs onCreate, which stores it in
	 * RestaurantActivity.instance before any test method runs.
	 */
	private final RestaurantActivity activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();

	@Test
	public void inflatesLayouts() {
		assertTrue(FairyTool.getView(android.R.layout.simple_list_item_1) instanceof TextView);
		assertTrue(FairyTool.getMainView(android.R.layout.simple_list_item_1) instanceof TextView);
	}

	@Test
	public void opensUrlInBrowser() {
		FairyTool.OpenWap("http://localhost/promo");
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals("http://localhost/promo", started.getDataString());
	}

	@Test
	public void readsAssetsAndNullWhenMissing() throws Exception {
		Bitmap image = new FairyTool().getImageFromAssetFile(activity, "test.png");
		assertEquals(3, image.getWidth());
		assertEquals(2, image.getHeight());
		// The asset's bytes are compared with the file on disk by a path relative to the working
		// directory, so the test must run from the module root.
		try (InputStream in = FairyTool.getInputStream(activity, "test.png")) {
			assertArrayEquals(Files.readAllBytes(Paths.get("src/test/assets/test.png")), in.readAllBytes());
		}
		// A missing asset is expected to give null from both calls rather than an exception.
		assertNull(new FairyTool().getImageFromAssetFile(activity, "missing.png"));
		assertNull(FairyTool.getInputStream(activity, "missing.png"));
	}

	@Test
	public void readsDeviceId() {
		shadowOf(activity.getSystemService(TelephonyManager.class)).setDeviceId("867530900000001");
		assertEquals("867530900000001", new FairyTool().getIMEI(activity));
	}
}
