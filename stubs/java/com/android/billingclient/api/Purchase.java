// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

import java.util.ArrayList;

/**
 * Keeps a purchase in plain fields, whereas the library's Purchase is built from signed JSON and
 * reads each value from it.
 */
public final class Purchase {
    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String sku;
    private final String skuType;
    private final long purchaseTime;
    private final String purchaseToken;
    private final int purchaseState;
    private final boolean autoRenewing;
    private boolean acknowledged;

    Purchase(String sku, String skuType, long purchaseTime, String purchaseToken, int purchaseState,
             boolean autoRenewing) {
        this.sku = sku;
        this.skuType = skuType;
        this.purchaseTime = purchaseTime;
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.autoRenewing = autoRenewing;
    }

    String getSkuType() {
        return skuType;
    }

    /**
     * The library acknowledges through BillingClient.acknowledgePurchase; this package-level
     * setter has no public counterpart.
     */
    void acknowledge() {
        acknowledged = true;
    }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        skus.add(sku);
        return skus;
    }

    public long getPurchaseTime() {
        return purchaseTime;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAutoRenewing() {
        return autoRenewing;
    }

    /** The purchase data the store signs. */
    public String getOriginalJson() {
        return "{\"productId\":\"" + sku + "\",\"purchaseTime\":" + purchaseTime
                + ",\"purchaseToken\":\"" + purchaseToken + "\",\"purchaseState\":" + purchaseState + "}";
    }

    /** This store holds no signing key: its purchases carry no signature. */
    public String getSignature() {
        return "";
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
