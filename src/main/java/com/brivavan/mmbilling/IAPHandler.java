package com.brivavan.mmbilling;

import android.app.Activity;
import android.os.Handler;

/**
 * Handler of the billing callbacks, on the activity's main thread.
 */
public class IAPHandler extends Handler {

	public IAPHandler(Activity activity) {
		super(activity.getMainLooper());
	}

}
