// Stand-in for the billing client's SkuDetailsResponseListener.
package com.android.billingclient.api;

import java.util.List;

public interface j {
    /** onSkuDetailsResponse */
    void a(int responseCode, List<h> skuDetailsList);
}
