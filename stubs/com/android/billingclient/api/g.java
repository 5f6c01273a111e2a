// Stand-in for the billing client's PurchasesUpdatedListener.
package com.android.billingclient.api;

import java.util.List;

public interface g {
    /** onPurchasesUpdated */
    void a(int responseCode, List<f_2> purchases);
}
