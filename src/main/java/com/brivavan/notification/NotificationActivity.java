/*
 * Opened by tapping the promotion notification: it clears all notifications, starts
 * RestaurantActivity and finishes itself, so no screen of its own stays behind.
 */
package com.brivavan.notification;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import com.brivavan.restaurant.mm.RestaurantActivity;

public class NotificationActivity extends Activity

{

	private Button okBtn;

	@Override
	protected void onCreate(Bundle savedBundle)

	{

		super.onCreate(savedBundle);

		PromoteNotification.cancelNotification(this);
		Intent it = new Intent(this, RestaurantActivity.class);
		startActivity(it);
		finish();

	}

}
