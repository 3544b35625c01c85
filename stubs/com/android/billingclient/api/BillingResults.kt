// Stand-in for Google Play's billing service (its Kotlin extensions); see BillingClient.
// The answers of the purchase and product queries, as BillingRepository keeps them.
package com.android.billingclient.api

data class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)
