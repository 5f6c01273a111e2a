// Stand-in for the billing client's BillingFlowParams and its builder.
package com.android.billingclient.api;

public class e_2 {
    private e_2() {
    }

    /** newBuilder */
    public static b_2 i() {
        return new b_2();
    }

    /** Builder */
    public static class b_2 {
        /** setSkuDetails */
        public b_2 a(h skuDetails) {
            // The SKU details are dropped, unlike the billing library's builder, which keeps them
            // for the purchase flow.
            return this;
        }

        /** build */
        public e_2 a() {
            return new e_2();
        }
    }
}
