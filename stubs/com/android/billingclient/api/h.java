// Stand-in for the billing client's SkuDetails: the SKU id, its title and its price.
package com.android.billingclient.api;

public class h {
    private final String sku;
    private final String title;
    private final String price;

    h(String sku, String title, String price) {
        this.sku = sku;
        this.title = title;
        this.price = price;
    }

    /** getTitle */
    public String a() {
        return title;
    }

    /** getPrice */
    public String b() {
        return price;
    }

    /** getSku */
    public String c() {
        return sku;
    }
}
