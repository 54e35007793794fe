/*
 * Receives purchase SDK callbacks for a CatMMAndroidApplication, builds a readable result string
 * from the status code and extras, and prints it. On a successful billing it credits the purchased
 * item through RestaurantActivity, using the ids the activity set in mmPurchase. Every finish
 * callback ends by dismissing the activity's progress dialog. The download and apply hooks and
 * onInitFinish do nothing.
 */
package com.brivavan.mmbilling;

import android.content.Context;
import android.util.Log;

import com.brivavan.restaurant.mm.RestaurantActivity;

import java.util.HashMap;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class IAPListener implements OnPurchaseListener {

	private final String TAG = "IAPListener";
	private IAPHandler iapHandler;
	private CatMMAndroidApplication context;

	public IAPListener(Context context, IAPHandler iapHandler) {
		// The cast makes the constructor throw ClassCastException unless context is a
		// CatMMAndroidApplication.
		this.context = (CatMMAndroidApplication) context;
		this.iapHandler = iapHandler;
	}

	public void onAfterApply() {

	}

	public void onAfterDownload() {

	}

	public void onBeforeApply() {

	}

	public void onBeforeDownload() {

	}

	public void onInitFinish(String code) {

	}

	public void onBillingFinish(String code, HashMap extras) {
		Log.d(TAG, "billing finish, status code = " + code);
		String result = "订购结果：订购成功";

		iapHandler.obtainMessage(10001);

		// Any of these three codes counts as success; every other code gets the SDK's reason text
		// and no reward.
		if (!"1030000".equalsIgnoreCase(code)
				&& !"1020000".equalsIgnoreCase(code)
				&& !"1090003".equalsIgnoreCase(code)) {
			result = "订购结果：" + Purchase.getReason(code);
		} else {
			// Each extra is appended only when present and not blank; for example, an OrderId of
			// "A1" adds ",OrderID ： A1".
			if (extras != null) {
				String value = (String) extras.get("LeftDay");
				if (value != null && value.trim().length() != 0)
					result = result + "," + "剩余时间 ： " + value;

				value = (String) extras.get("OrderId");
				if (value != null && value.trim().length() != 0)
					result = result + "," + "OrderID ： " + value;

				value = (String) extras.get("Paycode");
				if (value != null && value.trim().length() != 0)
					result = result + "," + "Paycode:" + value;

				value = (String) extras.get("TradeID");
				if (value != null && value.trim().length() != 0)
					result = result + "," + "tradeID:" + value;

				value = (String) extras.get("OrderType");
				if (value != null && value.trim().length() != 0)
					result = result + "," + "ORDERTYPE:" + value;
			}

			// sum is indexed by mmRequestId and price by itemId; both hold the id set in
			// mmPurchase, so an id outside either array throws here.
			RestaurantActivity.getInstance().addRewardPointsMM(
					context.mmRequestId, context.sum[context.mmRequestId],
					context.price[context.itemId]);

		}

		context.dismissProgressDialog();
		System.out.println(result);

	}

	public void onQueryFinish(String code, HashMap extras) {
		Log.d(TAG, "license finish, status code = " + code);

		iapHandler.obtainMessage(10002);

		String result = "查询成功,该商品已购买";

		// Only 1050000 counts as purchased, and in that branch extras is read directly, so it must
		// be non-null for that code.
		if (code.compareTo("1050000") != 0) {
			result = "查询结果：" + Purchase.getReason(code);
		} else {

			String value = (String) extras.get("LeftDay");
			if (value != null && value.trim().length() != 0)
				result = result + "," + "剩余时间 ： " + value;

			value = (String) extras.get("OrderId");
			if (value != null && value.trim().length() != 0)
				result = result + "," + "OrderID ： " + value;

			value = (String) extras.get("Paycode");
			if (value != null && value.trim().length() != 0)
				result = result + "," + "Paycode:" + value;

		}
		System.out.println(result);

		context.dismissProgressDialog();

	}

	public void onUnsubscribeFinish(String code) {
		String result = "退订结果：" + Purchase.getReason(code);
		System.out.println(result);
		context.dismissProgressDialog();
	}

}
