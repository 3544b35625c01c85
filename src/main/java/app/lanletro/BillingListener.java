package app.lanletro;

import android.util.Log;

import billing.BillingResult;
import billing.BillingStateListener;

import checks.Preconditions;

import scope.ViewModelScopes;

import util.AppUtils;

public final class BillingListener implements BillingStateListener {
    public final WordPackViewModel viewModel;

    public BillingListener(WordPackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Preconditions.checkNotNullParameter(billingResult, "billingResult");
        // Only response code 0 continues. Any other code is dropped without a log entry.
        if (billingResult.responseCode == 0) {
            WordPackViewModel param = this.viewModel;
            // SKU details are queried only when b() is true. Otherwise only a debug line is
            // written.
            if (param.billingClient.b()) {
                AppUtils.launch(ViewModelScopes.getViewModelScope(param), null, 0, new QuerySkuDetailsLambda(param, null), 3, null);
            } else {
                Log.d("WordPackViewModel", "Billing client not ready");
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted here. The disconnect is only logged.
        Log.d("WordPackViewModel", "Billing service disconnected");
    }
}
