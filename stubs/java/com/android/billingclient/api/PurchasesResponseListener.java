// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
