// Stand-in for Google Play Billing (com.android.billingclient): a store with no purchases, whose purchase screen the user always leaves unpaid.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Talks to StandInPlayStore; every answer arrives later on the main thread, as from Play. */
public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    /**
     * The context is ignored here, unlike Play Billing, whose builder keeps it to bind to the Play
     * Store service.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    /**
     * Setup always succeeds on the next main-looper turn here; Play Billing binds to the Play
     * Store service, which can fail or disconnect later.
     */
    public void startConnection(BillingClientStateListener listener) {
        mainHandler.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void queryPurchasesAsync(String skuType, PurchasesResponseListener listener) {
        mainHandler.post(() -> {
            if (!ready) {
                listener.onQueryPurchasesResponse(
                        result(BillingResponseCode.SERVICE_DISCONNECTED, "Not connected."), new ArrayList<>());
            } else {
                listener.onQueryPurchasesResponse(
                        result(BillingResponseCode.OK, ""), StandInPlayStore.ownedOfType(skuType));
            }
        });
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) {
        mainHandler.post(() -> {
            List<SkuDetails> details = new ArrayList<>();
            for (String sku : params.getSkusList()) {
                String price = StandInPlayStore.priceOf(sku);
                if (price != null) details.add(new SkuDetails(sku, params.getSkuType(), price));
            }
            listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""), details);
        });
    }

    /** Opens the purchase screen; the user leaves it unpaid unless a test had it paid. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        SkuDetails skuDetails = params.getSkuDetails();
        // No purchase screen opens here; the outcome comes from StandInPlayStore on a later
        // main-looper turn, whereas Play Billing shows its UI and reports what the user does.
        mainHandler.post(() -> {
            if (StandInPlayStore.takePaidOutcome()) {
                Purchase purchase = new Purchase(skuDetails.getSku(), skuDetails.getType(),
                        System.currentTimeMillis(), UUID.randomUUID().toString(),
                        Purchase.PurchaseState.PURCHASED, SkuType.SUBS.equals(skuDetails.getType()));
                StandInPlayStore.add(purchase);
                List<Purchase> purchases = new ArrayList<>();
                purchases.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), purchases);
            } else {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.USER_CANCELED, "User canceled."), null);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params,
                                    AcknowledgePurchaseResponseListener listener) {
        mainHandler.post(() -> {
            Purchase purchase = StandInPlayStore.withToken(params.getPurchaseToken());
            if (purchase == null) {
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Not owned."));
            } else {
                purchase.acknowledge();
                listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK, ""));
            }
        });
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; Play Billing records it, and its build() refuses a client without it.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
