/*
 * Wraps the in-app purchase SDK for an activity. initMMSDK stores the app credentials, the
 * per-item pay codes and the sum and price arrays, then configures the shared Purchase singleton
 * and initializes it with an IAPListener bound to this activity. mmPurchase must come after
 * initMMSDK: it records the item index on the UI thread and orders the matching pay code. The
 * listener later reads mmRequestId, itemId, sum and price back from this object and calls
 * dismissProgressDialog.
 */
package com.brivavan.mmbilling;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;

import com.brivavan.restaurant.mm.R;
import com.brivavan.restaurant.mm.UMGameAgentLayer;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public abstract class CatMMAndroidApplication extends UMGameAgentLayer {

	private OnPurchaseListener mListener;

	private EditText mPaycodeView;

	private ProgressDialog mProgressDialog;

	private Context context;

	private static String APPID = "";
	private static String APPKEY = "";

	private String[] payCode;

	public int[] sum;
	public int[] price;

	public static boolean MMBillingOK = false;

	public int mmRequestId;
	public int itemId;

	public static Purchase purchase;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * payCode, sum and price are all indexed by the same item id, so each must cover every id
	 * later passed to mmPurchase.
	 */
	public void initMMSDK(String iAPPID, String iAPPKEY, String[] ipayCode,
			int[] sum, int[] price) {
		APPID = iAPPID;
		APPKEY = iAPPKEY;
		payCode = ipayCode;
		this.sum = sum;
		this.price = price;

		setTitle(getResources().getString(R.string.app_name)
				+ "(APPID:" + iAPPID + ")");

		mProgressDialog = new ProgressDialog(this);
		mProgressDialog.setIndeterminate(true);
		mProgressDialog.setMessage("请稍候...");

		context = this;

		mListener = new IAPListener(this, new IAPHandler(this));

		purchase = Purchase.getInstance();

		// Errors from setAppInfo and init are only printed, so execution continues past this point
		// either way.
		try {
			purchase.setAppInfo(APPID, APPKEY, 2);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

		try {

			purchase.init(context, mListener);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void mmPurchase(final int id) {
		runOnUiThread(new Runnable() {

			public void run() {

				itemId = id;

				mmRequestId = itemId;
				try {
					// An id outside payCode throws ArrayIndexOutOfBoundsException, which the catch
					// prints.
					purchase.order(context, payCode[itemId], mListener);
				} catch (Exception e) {

					e.printStackTrace();
				}
			}
		});

	}

	public void dismissProgressDialog() {

		if (mProgressDialog != null && mProgressDialog.isShowing()) {
			mProgressDialog.dismiss();
		}

	}

}
