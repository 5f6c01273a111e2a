// Stand-in for the billing client's SkuDetailsParams and its builder.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public class i {
    final List<String> skus;

    private i(List<String> skus) {
        this.skus = skus;
    }

    /** newBuilder */
    public static b_2 c() {
        return new b_2();
    }

    /** Builder */
    public static class b_2 {
        private final List<String> skus = new ArrayList<>();

        /** setSkusList */
        public b_2 a(List<String> skus) {
            this.skus.addAll(skus);
            return this;
        }

        /** setType: every SKU here is an in-app product. */
        public b_2 a(String type) {
            // The type is dropped, unlike the billing library, which sends it with the SKU query.
            return this;
        }

        /** build */
        public i a() {
            return new i(skus);
        }
    }
}
