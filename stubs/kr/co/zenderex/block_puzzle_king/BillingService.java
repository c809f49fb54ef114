// Stand-in for Google Play in-app billing. No store here: every purchase answers "unpaid",
// unless a test's own call to setPaying(true) makes it pay.
package kr.co.zenderex.block_puzzle_king;

public class BillingService {
	public interface Listener {
		void onPurchased(String sku);

		void onCanceled(String sku);
	}

	private boolean paying = false;

	public void setPaying(boolean paying) {
		this.paying = paying;
	}

	public void purchase(String sku, String price, Listener listener) {
		if (paying) listener.onPurchased(sku);
		else listener.onCanceled(sku);
	}
}
