/*
 * Drives RestaurantActivity's billing through IAPListener and checks the reward points kept in its
 * preferences and the result lines printed to System.out. Purchase answers every order with
 * NOT_PAID, so paid results are fed to the listener's callbacks directly.
 */
package com.brivavan.restaurant.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brivavan.mmbilling.CatMMAndroidApplication;
import com.brivavan.mmbilling.IAPHandler;
import com.brivavan.mmbilling.IAPListener;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class RestaurantActivityTest {

	private final PrintStream out = System.out;
	private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
	private RestaurantActivity activity;
	private IAPListener listener;

	@Before
	public void launch() throws Exception {
		// Standard output is swapped for an auto-flushing UTF-8 stream before the activity starts,
		// so lines printed during setup are captured too. restore puts the original stream back
		// after each test.
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		activity = Robolectric.buildActivity(RestaurantActivity.class).setup().get();
		listener = new IAPListener(activity, new IAPHandler(activity));
	}

	@After
	public void restore() {
		System.setOut(out);
	}

	private String printed() throws Exception {
		return printed.toString("UTF-8");
	}

	private int points() {
		// Reads the same preferences and key that addRewardPointsMM writes, with 0 when nothing
		// was stored.
		return activity.getPreferences(Context.MODE_PRIVATE).getInt(RestaurantActivity.REWARD_POINTS, 0);
	}

	@Test
	public void startsWithTitleAndBilling() {
		assertSame(activity, RestaurantActivity.instance);
		assertEquals(activity.getString(R.string.app_name) + "(APPID:" + RestaurantActivity.APPID + ")",
				activity.getTitle().toString());
		assertNotNull(CatMMAndroidApplication.purchase);
	}

	@Test
	public void unpaidOrderAndUnknownItemGrantNothing() throws Exception {
		activity.mmPurchase(1);
		// Item 99 lies outside the three pay codes. The expected output holds only the one
		// NOT_PAID line, which comes from item 1's order.
		activity.mmPurchase(99);
		assertEquals(0, points());
		assertEquals("订购结果：" + Purchase.getReason(Purchase.NOT_PAID) + "\n", printed());
	}

	@Test
	public void paidOrderAddsTheItemsPointsAndOthersNothing() throws Exception {
		activity.mmPurchase(1);
		HashMap<String, String> extras = new HashMap<>();
		extras.put("OrderId", "order7");
		extras.put("Paycode", " ");
		// Code 1030000 counts as paid. After item 1 is ordered, it adds sum[1], which is 600 from
		// SUM, and prints the OrderId. The unpaid line from the order comes first, hence endsWith.
		listener.onBillingFinish("1030000", extras);
		assertEquals(activity.sum[1], points());
		assertTrue(printed(), printed().endsWith("订购结果：订购成功,OrderID ： order7\n"));
		// Any other code adds nothing, so the total stays at 600.
		listener.onBillingFinish("1030001", extras);
		assertEquals(activity.sum[1], points());
	}

	@Test
	public void queryAndUnsubscribeResultsArePrinted() throws Exception {
		HashMap<String, String> extras = new HashMap<>();
		extras.put("LeftDay", "3");
		listener.onQueryFinish("1050000", extras);
		listener.onQueryFinish("1050001", null);
		listener.onUnsubscribeFinish("1050002");
		assertEquals("查询成功,该商品已购买,剩余时间 ： 3\n"
				+ "查询结果：" + Purchase.getReason("1050001") + "\n"
				+ "退订结果：" + Purchase.getReason("1050002") + "\n", printed());
	}
}
