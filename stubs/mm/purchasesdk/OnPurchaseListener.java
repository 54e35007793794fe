/*
 * Stand-in for the MM billing SDK's callback interface, which no registry serves: only the
 * callbacks that the project's IAPListener implements.
 */
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {

	void onAfterApply();

	void onAfterDownload();

	void onBeforeApply();

	void onBeforeDownload();

	void onInitFinish(String code);

	void onBillingFinish(String code, HashMap extras);

	void onQueryFinish(String code, HashMap extras);

	void onUnsubscribeFinish(String code);
}
