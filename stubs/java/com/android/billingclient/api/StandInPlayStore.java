// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

/**
 * The store's side of the stand-in: the purchases this device's account owns. It starts with none,
 * and its purchase screen is always left unpaid; only a test may set payNextPurchase.
 */
public final class StandInPlayStore {
    private static final List<Purchase> owned = new ArrayList<>();
    private static boolean payNextPurchase;

    private StandInPlayStore() {}

    /** Test hook, never called by the app: the account owns nothing again. */
    public static synchronized void resetForTest() {
        owned.clear();
        payNextPurchase = false;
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
