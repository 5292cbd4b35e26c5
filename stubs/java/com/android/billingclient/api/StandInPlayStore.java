// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The store's side of the stand-in: the products it sells, with their prices, and the purchases
 * this device's account owns (none at first). Its purchase screen is always left unpaid; only a
 * test may set payNextPurchase.
 */
public final class StandInPlayStore {
    /** The store's catalogue: each product it sells, with its price. */
    private static final Map<String, String> prices = new HashMap<>();
    static {
        prices.put("premium_monthly_layer_1", "$1.49");
        prices.put("premium_monthly_layer_2", "$1.99");
        prices.put("premium_monthly_layer_3", "$2.99");
        prices.put("premium_yearly_layer_1", "$9.99");
        prices.put("premium_yearly_layer_2", "$14.99");
        prices.put("premium_yearly_layer_3", "$19.99");
        prices.put("premium_lifetime", "$24.99");
    }

    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNextPurchase;

    private StandInPlayStore() {}

    /** Test hook, never called by the app: the account owns nothing again. */
    public static synchronized void resetForTest() {
        owned.clear();
        payNextPurchase = false;
    }

    static String priceOf(String sku) {
        return prices.get(sku);
    }

    static synchronized boolean takePaidOutcome() {
        boolean paid = payNextPurchase;
        payNextPurchase = false;
        return paid;
    }

    static synchronized void add(Purchase purchase) {
        owned.add(purchase);
    }

    static synchronized List<Purchase> ownedOfType(String skuType) {
        List<Purchase> result = new ArrayList<>();
        for (Purchase purchase : owned) {
            if (purchase.getSkuType().equals(skuType)) result.add(purchase);
        }
        return result;
    }

    static synchronized Purchase withToken(String purchaseToken) {
        for (Purchase purchase : owned) {
            if (purchase.getPurchaseToken().equals(purchaseToken)) return purchase;
        }
        return null;
    }
}
