/*
 * Handles the billing client's purchase update callback. It does this when restoring purchases. A
 * response other than OK, or a null list, only logs and returns. Each purchase that is PURCHASED
 * and not yet acknowledged gets a success toast and is then consumed through its token. The result
 * goes to a PurchaseCallback for the same repository. Every other purchase, including one already
 * acknowledged, shows the error toast.
 */
package app.data;

import android.util.Log;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;

import java.util.Iterator;
import java.util.List;

import ru.ralbelor.alias.R;

import listeners.PurchaseCallback;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PurchasesUpdatedListener;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseRestoreListener implements PurchasesUpdatedListener {
    /**
     * Supplies the context for toasts and the billing client used to consume.
     */
    public final BillingRepository owner;

    public PurchaseRestoreListener(BillingRepository billingRepository) {
        this.owner = billingRepository;
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List purchases) {
        BillingRepository repository = this.owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            Log.d("BillingRepository", "Billing client not ready");
            return;
        }
    
        Iterator it = purchases.iterator();
        while (it.hasNext()) {
            Purchase purchase = (Purchase) it.next();
            Intrinsics.checkNotNullExpressionValue(purchase, "purchase");

            int state = purchase.getPurchaseState();
    
            if ((state == Purchase.PurchaseState.PURCHASED) && (!purchase.isAcknowledged())) {

                // The success toast appears before consumeAsync is requested, not after it
                // completes.
                Toast.makeText(repository.context, repository.context.getString(R.string.purchases_restored_alert_action_success), Toast.LENGTH_SHORT).show();
                String token = purchase.getPurchaseToken();
                if (token == null) {
                    // Stops the loop with an exception. Purchases later in the list are left
                    // unhandled.
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeParams = ConsumeParams.newBuilder().setPurchaseToken(token).build();
                repository.getBillingClient().consumeAsync(consumeParams, new PurchaseCallback(repository));
            } else {
                Toast.makeText(repository.context, repository.context.getString(R.string.purchase_error_title), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
