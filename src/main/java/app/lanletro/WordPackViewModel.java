/*
 * Backs the word pack screens by exposing the repository's pack list and driving billing. The
 * constructor registers fetchPrice as the billing repository's onReady callback. fetchPrice
 * connects the shared BillingClient on the IO dispatcher, and the connection callback in
 * BillingListener then queries SKU details. purchase launches the billing flow for a pack whose
 * details are already filled in. ViewModelFactory builds the model from the app container's
 * repositories.
 */
package app.lanletro;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;

import kotlin.jvm.internal.Intrinsics;

import com.android.billingclient.api.SkuDetails;

import kotlinx.coroutines.Dispatchers;

import app.data.BillingRepository;
import app.data.WordRepository;

import game.WordPack;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import extensions.AppExtensions;

public final class WordPackViewModel extends ViewModel {
    public final WordRepository wordPackRepository;
    public final BillingRepository billingRepository;
    /**
     * Taken from the billing repository at construction. The same instance is connected by
     * fetchPrice, checked for readiness by BillingListener and used to launch purchases.
     */
    public final BillingClient billingClient;
    /**
     * This is the repository's own LiveData object, not a copy, so observers see every update the
     * repository posts.
     */
    public final MutableLiveData<List<WordPack>> packs;

    public WordPackViewModel(WordRepository wordPackRepository, BillingRepository billingRepository) {
        Intrinsics.checkNotNullParameter(wordPackRepository, "wordPackRepository");
        Intrinsics.checkNotNullParameter(billingRepository, "billingRepository");
        this.wordPackRepository = wordPackRepository;
        this.billingRepository = billingRepository;
        FetchPriceAdapter fetchPriceAdapter = new FetchPriceAdapter(this);
        Objects.requireNonNull(billingRepository);
        Intrinsics.checkNotNullParameter(fetchPriceAdapter, "<set-?>");
        // From here on, whatever the repository does with onReady calls this view model's
        // fetchPrice, and the repository holds a reference back to this view model through the
        // adapter.
        billingRepository.onReady = fetchPriceAdapter;
        BillingClient billingClient = billingRepository.getBillingClient();
        Intrinsics.checkNotNullExpressionValue(billingClient, "billingRepository.billingClient");
        this.billingClient = billingClient;
        this.packs = wordPackRepository.words;
    }

    public final void purchase(WordPack wordPack, Activity activity) {
        // details must already be set on the pack; a null value makes checkNotNull throw
        // NullPointerException before any billing call is made.
        SkuDetails details = wordPack.details;
        Intrinsics.checkNotNull(details);
        ArrayList<SkuDetails> paramsList = new ArrayList<>();
        paramsList.add(details);
        // An empty list or any null entry is rejected with IllegalArgumentException before the
        // flow params are built.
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

            // With more than one SKU, every entry must share the first entry's type and the value
            // zzc() returns. A pair in which either side has type play_pass_subs is exempt from
            // both checks.
            if (paramsList.size() > 1) {
                SkuDetails firstDetails = paramsList.get(0);
                String skuType = firstDetails.getType();
                int typeCount = paramsList.size();
                for (int i = 0; i < typeCount; ++i) {
                    SkuDetails skuDetails = paramsList.get(i);
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetails.getType().equals("play_pass_subs")
                            && !skuType.equals(skuDetails.getType())) {
                        throw new IllegalArgumentException("SKUs should have the same type.");
                    }
                }

                String packageName = firstDetails.zzc();
                int packageCount = paramsList.size();
                for (int j = 0; j < packageCount; ++j) {
                    SkuDetails skuDetails = paramsList.get(j);
                    if (!skuType.equals("play_pass_subs")
                            && !skuDetails.getType().equals("play_pass_subs")
                            && !packageName.equals(skuDetails.zzc())) {
                        throw new IllegalArgumentException("All SKUs must have the same package name.");
                    }
                }
            }

            BillingFlowParams params = BillingFlowParams.newBuilder().setSkuDetails(details).build();
            billingClient.launchBillingFlow(activity, params);
        }
    }

    public final void fetchPrice() {
        // Runs in viewModelScope on the IO dispatcher, so the launched coroutine is cancelled when
        // the view model is cleared. Each call starts a new connection with a new BillingListener.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FetchPriceAction(this, null));
    }

    public static final class ViewModelFactory implements ViewModelProvider.Factory {
        public final Application application;

        public ViewModelFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // isAssignableFrom is true for WordPackViewModel itself and for its supertypes such as
            // ViewModel. Any other class gets IllegalArgumentException.
            if (modelClass.isAssignableFrom(WordPackViewModel.class)) {
                // Each call builds a new view model from the container's repository values.
                return (T) (new WordPackViewModel(AppExtensions.getContainer(this.application).wordRepository.getValue(), AppExtensions.getContainer(this.application).billingRepository.getValue()));
            }
            throw new IllegalArgumentException("Unable to construct viewModel");
        }
    }
}
