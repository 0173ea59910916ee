package app.ads2;

import T3.o_2;

import android.app.Activity;

/**
 * Reload after an app open ad closes or fails to show. Both kinds call loadAppOpen without a
 * callback, so the new ad is only cached.
 */
public final class ShowLambda extends g4.k implements f4.a_2 {
    public final int kind;
    public final Activity activity;

    public ShowLambda(Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a() {
        o_2 unit = o_2.a;

        switch (this.kind) {
            case 0:
                p2.a_2 ad = AppOpenManager.appOpenAd;
                AppOpenManager.loadAppOpen(this.activity, null);
                return unit;

            default:
                p2.a_2 ad1 = AppOpenManager.appOpenAd;
                AppOpenManager.loadAppOpen(this.activity, null);
                return unit;
        }
    }
}
