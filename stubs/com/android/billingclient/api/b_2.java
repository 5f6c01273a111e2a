// Stand-in for the Play billing client, under the name BillingManager calls it by. There is no
// store here: it connects at once, describes every asked SKU, and answers every purchase as not
// paid (BILLING_UNAVAILABLE). Nothing it does can mark a purchase.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class b_2 {
    /** Response code for every purchase: no payment can be taken here. */
    public static final int BILLING_UNAVAILABLE = 3;

    private final g purchasesListener;

    private b_2(g purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    /** newBuilder */
    public static b_3 a(Context context) {
        return new b_3();
    }

    /** startConnection: the stand-in is ready at once. */
    public void a(d_2 listener) {
        listener.a(0);
    }

    /** querySkuDetailsAsync: one entry per asked SKU, titled by its id. */
    public void a(i params, j listener) {
        List<h> details = new ArrayList<>();
        for (String sku : params.skus) {
            details.add(new h(sku, sku, "n/a"));
        }
        listener.a(0, details);
    }

    /** launchBillingFlow: the purchase is never paid. */
    public int a(Activity activity, e_2 params) {
        purchasesListener.a(BILLING_UNAVAILABLE, null);
        return BILLING_UNAVAILABLE;
    }

    /** Builder */
    public static class b_3 {
        private g listener;

        /** setListener */
        public b_3 a(g listener) {
            this.listener = listener;
            return this;
        }

        /** build */
        public b_2 a() {
            // A null listener is not rejected here, unlike the billing library, whose build throws
            // IllegalArgumentException. Here it fails later, when a purchase is launched.
            return new b_2(listener);
        }
    }
}
