// Stand-in for the Google Mobile Ads SDK's MobileAds (not served): initialisation succeeds at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static void a(Context context, i2.b_2 listener) {
        listener.a(new i2.a_2());
    }
}
