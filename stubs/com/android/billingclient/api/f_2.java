// Stand-in for the billing client's Purchase. The stand-in client never makes one; only a test
// builds one to report a purchase to BillingManager.
package com.android.billingclient.api;

public class f_2 {
    private final String sku;
    private final String purchaseToken;

    /**
     * This is built straight from the SKU and token, unlike the library's Purchase, which is
     * parsed from purchase JSON and a signature.
     */
    public f_2(String sku, String purchaseToken) {
        this.sku = sku;
        this.purchaseToken = purchaseToken;
    }

    /** getPurchaseToken */
    public String b() {
        return purchaseToken;
    }

    /** getSku */
    public String d() {
        return sku;
    }
}
