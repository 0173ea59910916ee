package app.ads2;

import android.app.Activity;

import com.google.android.gms.internal.ads.g6;

import g4.i_2;

import java.util.Date;

/**
 * Load listener for app open ads. loadTime is stamped on success so isAdAvailable() can expire the
 * ad after four hours.
 */
public final class AppOpenLoadCallback extends f2.a_2 {
    public final f4.a_2 callback;
    public final Activity activity;

    public AppOpenLoadCallback(Activity activity, f4.a_2 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void b(d2.j loadAdError) {
        f4.a_2 callback = this.callback;
        if (callback != null) {
            callback.a();
        }
    }

    @Override
    public final void d(Object any) {
        g6 ad = (g6) any;
        i_2.e(ad, "ad");
        AppOpenManager.loadedAd = ad;
        AppOpenManager.loadTime = new Date().getTime();
        f4.a_2 callback = this.callback;
        // Without a callback the ad is only cached. With one, it is shown at once through
        // showIfReady.
        if (callback != null) {
            p2.a_2 ad2 = AppOpenManager.appOpenAd;
            AppOpenManager.showIfReady(this.activity, callback);
        }
    }
}
