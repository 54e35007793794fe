/*
 * Stand-in for the MM billing SDK, a billing service that no registry serves: only the members the
 * project calls. No order is ever paid: every order is answered with NOT_PAID.
 */
package mm.purchasesdk;

import android.content.Context;

public class Purchase {

	public static final String INIT_FINISHED = "100";
	public static final String NOT_PAID = "401";

	private static final Purchase INSTANCE = new Purchase();

	private Purchase() {
	}

	public static Purchase getInstance() {
		return INSTANCE;
	}

	public void setAppInfo(String appId, String appKey, int mode) {
	}

	public void init(Context context, OnPurchaseListener listener) {
		listener.onInitFinish(INIT_FINISHED);
	}

	public void order(Context context, String payCode, OnPurchaseListener listener) {
		listener.onBillingFinish(NOT_PAID, null);
	}

	public static String getReason(String code) {
		return (NOT_PAID.equals(code) ? "未付费" : "状态") + "(" + code + ")";
	}
}
