// Stand-in for Google Play's billing service; see BillingClient. A product as the store
// describes it, read from its JSON text.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public final class SkuDetails {
    private final String json;
    private final JSONObject details;

    /**
     * Accepts JSON with no productId or type, unlike Play Billing, whose constructor throws
     * IllegalArgumentException when either is empty.
     */
    public SkuDetails(String json) throws JSONException {
        this.json = json;
        this.details = new JSONObject(json);
    }

    public String getSku() {
        return details.optString("productId");
    }

    public String getPrice() {
        return details.optString("price");
    }

    public String getType() {
        return details.optString("type");
    }

    /** The package name the product belongs to. */
    public String zzc() {
        return details.optString("packageName");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SkuDetails && json.equals(((SkuDetails) other).json);
    }

    @Override
    public int hashCode() {
        return json.hashCode();
    }

    @Override
    public String toString() {
        return "SkuDetails: " + json;
    }
}
