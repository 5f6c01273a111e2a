/*
 * Connects to the billing client, loads details for a fixed SKU list, and records completed
 * purchases as boolean flags in the default SharedPreferences, keyed by SKU. The constructor
 * builds the client with this object as its purchase listener and calls the client's a() with a
 * callback. When that callback's a(int) reports 0, the details for skuList are requested as
 * "inapp" items, collected into skuDetails and passed to onSkuDetailsLoaded. launchPurchase works
 * only for SKUs already present in skuDetails. A purchase result calls markPurchased, which writes
 * the flag, calls onPurchased and then recreates the activity, so screens reread isPurchased.
 */
package pl.misator.android.germanirregularverbs.utils;

import android.app.Activity;

import com.android.billingclient.api.j;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BillingManager implements com.android.billingclient.api.g
{
    private final Activity activity;
    private final com.android.billingclient.api.b_2 billingClient;

    /**
     * Stays empty until details arrive, so launchPurchase does nothing before then or after a
     * failed load.
     */
    protected Map<String, com.android.billingclient.api.h> skuDetails;
    protected List<String> skuList;

    public BillingManager(Activity activity, List<String> skuList)
    {
        this.activity = activity;
        this.skuList = skuList;

        skuDetails = new HashMap<>();
        com.android.billingclient.api.b_2.b_3 clientBuilder = com.android.billingclient.api.b_2.a(this.activity);
        clientBuilder.a(this);
        billingClient = clientBuilder.a();
        billingClient.a(new com.android.billingclient.api.d_2()
        {
            @Override
            public void a(int responseCode)
            {
                // Any code other than 0 goes straight to onBillingError, and no details are
                // requested.
                if (responseCode == 0)
                {
                    if (BillingManager.this.skuList != null)
                    {
                        com.android.billingclient.api.i.b_2 skuDetailsParamsBuilder = com.android.billingclient.api.i.c();
                        skuDetailsParamsBuilder.a(BillingManager.this.skuList);
                        skuDetailsParamsBuilder.a("inapp");
                        com.android.billingclient.api.i skuDetailsParams = skuDetailsParamsBuilder.a();

                        billingClient.a(skuDetailsParams, new j() {
                            @Override
                            public void a(int responseCode, List<com.android.billingclient.api.h> skuDetailsList) {
                                if (responseCode == 0 && skuDetailsList != null) {
                                    for (com.android.billingclient.api.h details : skuDetailsList) {
                                        // The entries are keyed by details.c(), and launchPurchase
                                        // looks them up under the SKU string it is given.
                                        skuDetails.put(details.c(), details);
                                    }
                                    onSkuDetailsLoaded(billingClient, skuDetails);
                                } else
                                    onBillingError(responseCode);
                            }
                        });
                    }
                    else
                    {
                        // A null skuList skips the details request, and subclasses get null rather
                        // than an empty map.
                        onSkuDetailsLoaded(billingClient, null);
                    }
                }
                else
                {
                    onBillingError(responseCode);
                }
            }

            @Override
            public void a()
            {
                onBillingReady();
            }
        });
    }

    public abstract void onBillingReady();
    public abstract void onBillingError(int billingError);

    @Override
    public void a(int responseCode, List<com.android.billingclient.api.f_2> purchases)
    {
        // Code 0 with a list marks every listed purchase. Code 7 falls back to selectedSku. Any
        // other code, or code 0 with a null list, returns without recreating the activity.
        if (responseCode == 0 && purchases != null)
        {
            for (com.android.billingclient.api.f_2 purchase : purchases)
            {
                purchase.d();
                purchase.b();

                markPurchased(purchase.d());
            }
        }
        else if (responseCode == 7)
        {
            // Item already owned: mark the pending SKU as purchased
            markPurchased(selectedSku);
        }
        else
        {
            return;
        }

        // Recreating the activity rebuilds its screen from the flags just written.
        activity.recreate();
    }

    public abstract void onSkuDetailsLoaded(com.android.billingclient.api.b_2 billingClient, Map<String, com.android.billingclient.api.h> skuDetails);

    /**
     * Reads the flag that markPurchased stores under the SKU string, and returns false if it was
     * never set.
     */
    public boolean isPurchased(String sku)
    {
        return AppPreferences.getInstance(activity).getPreferences().getBoolean(sku, false);
    }

    protected void markPurchased(String sku)
    {
        // apply() updates the in-memory preferences at once, so isPurchased sees the flag
        // immediately, while the write to disk happens in the background.
        AppPreferences.getInstance(activity).getEditor().putBoolean(sku, true).apply();
        onPurchased(sku);
    }

    public abstract void onPurchased(String sku);

    /**
     * Set only by launchPurchase, and only for a SKU that has loaded details, so it names the last
     * purchase attempt.
     */
    protected String selectedSku;

    public void launchPurchase(String sku)
    {
        if (skuDetails.containsKey(sku))
        {
            selectedSku = sku;

            com.android.billingclient.api.e_2.b_2 purchaseParamsBuilder =
                    com.android.billingclient.api.e_2.i();
            purchaseParamsBuilder.a(skuDetails.get(sku));
            com.android.billingclient.api.e_2 purchaseParams = purchaseParamsBuilder.a();
            billingClient.a(activity, purchaseParams);
        }
    }
}
