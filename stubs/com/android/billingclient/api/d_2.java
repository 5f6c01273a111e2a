// Stand-in for the billing client's BillingClientStateListener.
package com.android.billingclient.api;

public interface d_2 {
    /** onBillingSetupFinished */
    void a(int responseCode);

    /** onBillingServiceDisconnected */
    void a();
}
