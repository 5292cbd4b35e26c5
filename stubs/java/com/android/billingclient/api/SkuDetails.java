// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

/** A product of the store's catalogue, as the purchase screen offers it. */
public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return type;
    }
}
