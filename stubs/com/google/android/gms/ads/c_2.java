// Stand-in for the ads SDK's AdRequest and its builder.
package com.google.android.gms.ads;

public class c_2 {
    private c_2() {
    }

    /** Builder */
    public static class a_2 {
        /** build */
        public c_2 a() {
            return new c_2();
        }
    }
}
