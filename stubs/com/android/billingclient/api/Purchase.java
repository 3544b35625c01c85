// Stand-in for Google Play's billing service; see BillingClient. A purchase as the store
// reports it, read from its JSON text.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Purchase {
    private final JSONObject purchase;

    /**
     * The signature is dropped and nothing returns it, unlike Play Billing's Purchase, which keeps
     * it for getSignature.
     */
    public Purchase(String json, String signature) throws JSONException {
        this.purchase = new JSONObject(json);
    }

    public List<String> getSkus() {
        List<String> skus = new ArrayList<>();
        JSONArray ids = purchase.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) {
                skus.add(ids.optString(i));
            }
        } else if (purchase.has("productId")) {
            skus.add(purchase.optString("productId"));
        }
        return skus;
    }

    /** PurchaseState.PURCHASED (1), or PurchaseState.PENDING (2) for a stored state 4. */
    public int getPurchaseState() {
        return purchase.optInt("purchaseState", 1) != 4 ? PurchaseState.PURCHASED : PurchaseState.PENDING;
    }

    public boolean isAcknowledged() {
        return purchase.optBoolean("acknowledged", true);
    }

    public String getPurchaseToken() {
        return purchase.optString("token", purchase.optString("purchaseToken"));
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;
    }
}
