// Replacement server: the "mine" tab's endpoints — profile, settings, addresses, regions, invoice, gift cards,
// laundry coins, points, messages (see Server).
package com.veldabex.server;

import java.util.Map;

class Mine {

	static void register(Server s) {
	}

	/** The user's laundry coins: what is left of the batches that have not run out of time. */
	static String coins(Store st, String userId) {
		int sum = 0;
		for (Map<String, Object> b : st.where("coinBatches", "userId", userId)) {
			if (!"1".equals(b.get("timeOut"))) {
				sum += Integer.parseInt((String) b.get("leftCoinNum"));
			}
		}
		return String.valueOf(sum);
	}
}
