package com.brivavan.restaurant.mm;

import android.content.SharedPreferences;
import android.os.Bundle;

import com.brivavan.mmbilling.CatMMAndroidApplication;

/**
 * The game's launcher activity: sets up billing and keeps the reward points bought with it.
 */
public class RestaurantActivity extends CatMMAndroidApplication {

	public static RestaurantActivity instance;

	// Placeholders: the game's real billing ids are not part of this project.
	public static final String APPID = "000000000000";
	private static final String APPKEY = "00000000000000000000000000000000";
	private static final String[] PAY_CODES = { "00000000000001",
			"00000000000002", "00000000000003" };
	// Reward points and price (yuan) of each item, indexed like PAY_CODES.
	private static final int[] SUM = { 100, 600, 1500 };
	private static final int[] PRICE = { 1, 5, 10 };

	public static final String REWARD_POINTS = "rewardPoints";

	public static RestaurantActivity getInstance() {
		return instance;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		initMMSDK(APPID, APPKEY, PAY_CODES, SUM, PRICE);
	}

	/**
	 * Adds sum to the player's reward points and keeps them across restarts.
	 */
	public void addRewardPointsMM(int id, int sum, int price) {
		SharedPreferences prefs = getPreferences(MODE_PRIVATE);
		prefs.edit().putInt(REWARD_POINTS, prefs.getInt(REWARD_POINTS, 0) + sum)
				.apply();
	}

}
