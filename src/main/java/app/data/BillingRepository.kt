package app.data

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchasesResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResult
import kotlinx.coroutines.CompletableDeferred

class BillingRepository(@JvmField val context: Context) {
    @JvmField
    var onReady: () -> Unit = {}

    /**
     * Both properties are lazy, so the builder can reference purchasesListener even though it is
     * declared below; the client is built on first use.
     */
    val billingClient: BillingClient by lazy {
        BillingClient.newBuilder(context)
            .enablePendingPurchases()
            .setListener(purchasesListener)
            .build()
    }
    private val purchasesListener by lazy {
        PurchaseRestoreListener(this)
    }

    /**
     * Queries Google Play Market for purchases of all products available.
     *
     * @return list of the first SKU of each purchase
     */
    suspend fun queryPurchases(): List<String> {
        // The callback completes this deferred, so the call suspends until the billing client
        // answers.
        val deferred = CompletableDeferred<PurchasesResult>()
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, purchases ->
            deferred.complete(PurchasesResult(billingResult, purchases))
        }

        // Only the first SKU of each purchase is kept; purchases with an empty SKU list are
        // dropped.
        return deferred.await().purchasesList.mapNotNull { it.skus.firstOrNull() }
    }

    /**
     * Queries Google Play Market for details of all skus provided in the argument.
     *
     * @param skuIds list of SKU keys
     * @return map of SkuDetails instances by their SKU
     */
    suspend fun querySkuDetails(skuIds: List<String>): Map<String, SkuDetails> {
        val deferred = CompletableDeferred<SkuDetailsResult>()
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuIds)
            .setType(BillingClient.SkuType.INAPP)
            .build()
        billingClient.querySkuDetailsAsync(params) { billingResult, skuDetailsList ->
            deferred.complete(SkuDetailsResult(billingResult, skuDetailsList))
        }

        // A null details list gives an empty map; if two entries share a SKU, the later one wins.
        return (deferred.await().skuDetailsList ?: emptyList()).associateBy(SkuDetails::getSku)
    }
}
