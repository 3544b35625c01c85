package app.lanletro;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.q_2;

import billing.BillingFlowParams;

import checks.Preconditions;

import com.android.billingclient.api.SkuDetails;

import coroutines.Dispatchers;

import app.data.BillingRepository;
import app.data.WordRepository;

import game.WordPack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import scope.ViewModelScopes;

import util.AppUtils;

/**
 * Exposes the repository's word packs and starts purchases through the billing client.
 */
public final class WordPackViewModel extends ViewModel {
    public final WordRepository wordPackRepository;
    public final BillingRepository billingRepository;
    public final com.android.billingclient.api.a_2 billingClient;
    public final q_2<List<WordPack>> packs;

    public WordPackViewModel(WordRepository wordPackRepository, BillingRepository billingRepository) {
        Preconditions.checkNotNullParameter(wordPackRepository, "wordPackRepository");
        Preconditions.checkNotNullParameter(billingRepository, "billingRepository");
        this.wordPackRepository = wordPackRepository;
        this.billingRepository = billingRepository;
        // Registers fetchPrice as the billing repository's onReady callback, so the repository can
        // start price loading itself.
        FetchPriceAdapter fetchPriceAdapter = new FetchPriceAdapter(this);
        Objects.requireNonNull(billingRepository);
        Preconditions.checkNotNullParameter(fetchPriceAdapter, "<set-?>");
        billingRepository.onReady = fetchPriceAdapter;
        com.android.billingclient.api.a_2 billingClient = billingRepository.getBillingClient();
        Preconditions.checkNotNullExpressionValue(billingClient, "billingRepository.billingClient");
        this.billingClient = billingClient;
        // This is the repository's own holder, assigned by reference, so both sides observe the
        // same instance.
        this.packs = wordPackRepository.words;
    }

    /**
     * wordPack.details must be non-null. Null fails in checkNotNull before any parameters are
     * built.
     */
    public final void purchase(WordPack wordPack, Activity activity) {
        SkuDetails details = wordPack.details;
        Preconditions.checkNotNull(details);
        ArrayList<SkuDetails> paramsList = new ArrayList<>();
        paramsList.add(details);
        if (paramsList.isEmpty()) {
            throw new IllegalArgumentException("SkuDetails must be provided.");
        } else {
            int count = paramsList.size();
            for (int i = 0; i < count; ++i) {
                SkuDetails skuDetails = paramsList.get(i);
                if (skuDetails == null) {
                    throw new IllegalArgumentException("SKU cannot be null.");
                }
            }

            // Several SKUs must share type and package name, unless either side's type is
            // play_pass_subs.
            if (paramsList.size() > 1) {
                SkuDetails firstDetails = paramsList.get(0);
                String skuType = firstDetails.b();
                int typeCount = paramsList.size();
                for (int i = 0; i < typeCount; ++i) {
                    SkuDetails skuDetails = paramsList.get(i);
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetails.b().equals("play_pass_subs")
                            && !skuType.equals(skuDetails.b())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String packageName = firstDetails.c();
                int packageCount = paramsList.size();
                for (int j = 0; j < packageCount; ++j) {
                    SkuDetails skuDetails = paramsList.get(j);
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetails.b().equals("play_pass_subs")
                            && !packageName.equals(skuDetails.c())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            BillingFlowParams params = new BillingFlowParams();
            // True only when the first SKU's c() is a non-empty string.
            params.hasPackageName = !paramsList.get(0).c().isEmpty();
            params.obfuscatedAccountId = null;
            params.oldSkuPurchaseToken = null;
            params.obfuscatedProfileId = null;
            params.prorationMode = 0;
            params.skuDetails = paramsList;
            params.vrPurchaseFlow = false;
            billingClient.c(activity, params);
        }
    }

    /**
     * Launches FetchPriceAction on Dispatchers.IO inside this view model's scope.
     */
    public final void fetchPrice() {
        AppUtils.launch(ViewModelScopes.getViewModelScope(this), Dispatchers.IO, 0, new FetchPriceAction(this, null), 2, null);
    }

    /**
     * Builds WordPackViewModel from the application container's word and billing repositories. Any
     * other class is rejected.
     */
    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public ViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // isAssignableFrom also accepts a request for a supertype of WordPackViewModel, such
            // as ViewModel itself.
            if (modelClass.isAssignableFrom(WordPackViewModel.class)) {
                return (T) (new WordPackViewModel((WordRepository) AppUtils.getContainer(this.application).wordRepository.getValue(), (BillingRepository) AppUtils.getContainer(this.application).billingRepository.getValue()));
            }
            throw new IllegalArgumentException("Unable to construct viewModel");
        }
    }
}
