package app.ads2;

import kotlin.Unit;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

/**
 * Action that runs after consent and Mobile Ads initialization. Kind 0 shows an interstitial, and
 * any other kind loads an app open ad.
 */
public final class LoadLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final Activity activity;
    public final Function0 callback;

    public LoadLambda(int kind, Activity activity, Function0 callback) {
        super(0);
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function0 function = this.callback;
        Activity activity = this.activity;
        switch (kind) {
            case 0:
                // Shows the interstitial, loading it first if none is cached
                try {
                    p2.a_2 ad = AppOpenManager.interstitialAd;
                    if (ad == null) {
                        // With no cached interstitial, loadAd sees interstitialAd as null, so it shows
                        // a progress dialog and displays the ad once loaded.
                        AppOpenManager.loadAd(activity, function);
                    } else {
                        ad.c(activity);
                        p2.a_2 ad2 = AppOpenManager.interstitialAd;
                        if (ad2 != null) {
                            ad2.b(new FullScreenCallback(1, activity, function));
                        }
                    }
                } catch (Exception e) {
                    // Any failure still invokes function so the caller is not left waiting.
                    function.invoke();
                    e.printStackTrace();
                }
                return unit;

            default:
                // Loads an app open ad
                AppOpenManager.loadAppOpen(activity, function);
                return unit;
        }
    }
}
