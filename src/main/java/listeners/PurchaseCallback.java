/*
 * Listens for the billing client's reply to a consume request and, on success, runs the
 * repository's onReady function. The purchase token is ignored, and any result code other than OK
 * leaves the repository untouched.
 */
package listeners;

import app.data.BillingRepository;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Answer to a consume request: a consumed purchase refreshes purchases and prices through the
 * repository's onReady callback; any other answer changes nothing.
 */
public final class PurchaseCallback implements ConsumeResponseListener {
    public final BillingRepository repository;

    public PurchaseCallback(BillingRepository repository) {
        this.repository = repository;
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        // A null billingResult throws NullPointerException here, before the response code is read.
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only OK leads on; an error or cancellation code returns without any call.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            this.repository.onReady.invoke();
        }
    }
}
