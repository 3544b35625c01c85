/*
 * Handles the billing client's connection callbacks for one WordPackViewModel. A successful setup
 * starts a coroutine in that view model's scope that runs QuerySkuDetailsLambda with the view
 * model. Any other response code does nothing, and a lost connection only writes a debug line and
 * is not retried.
 */
package app.lanletro;

import android.util.Log;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.BillingClientStateListener;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

public final class BillingListener implements BillingClientStateListener {
    /**
     * The view model whose billingClient was connected with this listener and whose scope runs the
     * follow-up query.
     */
    public final WordPackViewModel viewModel;

    public BillingListener(WordPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            WordPackViewModel viewModel = this.viewModel;
            // SKU details are queried only when isReady() is true. Otherwise only a debug line is
            // written.
            if (viewModel.billingClient.isReady()) {
                // No context is added, so the coroutine runs on the view model scope's own
                // dispatcher and is cancelled along with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> QuerySkuDetailsLambdaKt.QuerySkuDetailsLambda(viewModel, continuation));
            } else {
                Log.d("WordPackViewModel", "Billing client not ready");
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        Log.d("WordPackViewModel", "Billing service disconnected");
    }
}
