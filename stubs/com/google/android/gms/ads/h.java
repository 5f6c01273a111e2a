// Stand-in for the ads SDK's MobileAds, under the name BaseActivity calls it by. No ads are
// served here; initialising does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class h {
    /** initialize */
    public static void a(Context context, String applicationId) {
    }
}
