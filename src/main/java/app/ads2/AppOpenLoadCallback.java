/*
 * Receives app open load results from g6.b in loadAppOpen. d stores the ad and its timestamp in
 * AppOpenManager, then, only when a callback was given, calls showIfReady, which now finds the ad
 * fresh and shows it. A null callback makes d a silent preload, and b only runs the callback.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.internal.ads.g6;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import kotlin.jvm.functions.Function0;

public final class AppOpenLoadCallback extends f2.a_2 {
    public final Function0 callback;
    public final Activity activity;

    public AppOpenLoadCallback(Activity activity, Function0 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void b(d2.j loadAdError) {
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void d(Object any) {
        g6 ad = (g6) any;
        Intrinsics.checkNotNullParameter(ad, "ad");
        AppOpenManager.loadedAd = ad;
        AppOpenManager.loadTime = new Date().getTime();
        Function0 callback = this.callback;
        if (callback != null) {
            AppOpenManager.showIfReady(this.activity, callback);
        }
    }
}
