// Stand-in for the Google Mobile Ads SDK's app-open ad (not served): loads at once, showing reports it dismissed.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class g6 {
    /** Holds the full-screen content callback in k. */
    public static final class Callbacks {
        public d2.q k;
    }

    public final Callbacks b = new Callbacks();

    public static void b(Context context, String adUnitId, d2.e_2 request, f2.a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new g6()));
    }

    public final void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (b.k != null) b.k.a();
        });
    }
}
