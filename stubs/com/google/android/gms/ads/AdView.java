// Stand-in for the ads SDK's AdView: an empty view that layouts can hold. It loads no ads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    /**
     * The listener is dropped, so onAdFailedToLoad is never called here. The ads SDK's AdView
     * keeps the listener and reports load results to it.
     */
    public void setAdListener(AdListener adListener) {
    }
}
