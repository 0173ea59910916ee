package app.ads2;

import android.app.Activity;

import app.callbacks.OnceCallback;

import com.google.android.gms.ads.MobileAds;

import g4.i_2;

/**
 * Runs after a consent update and goes on to ads only when consentInformation.a() is true.
 * Otherwise this method never calls function.
 */
public final class AdsInitializer {
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final f4.a_2 callback;

    public AdsInitializer(ConsentHelper consentHelper, Activity activity, f4.a_2 callback) {
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.callback = callback;
    }

    public final void initializeAds() {
        ConsentHelper consentHelper = this.consentHelper;
        i_2.e(consentHelper, "$this_apply");
        Activity activity = this.activity;
        i_2.e(activity, "$activity");
        f4.a_2 function = this.callback;
        i_2.e(function, "$function");
        if (consentHelper.consentInformation.a()) {
            OnceCallback call = new OnceCallback(function, 4);
            // Mobile Ads is initialized only once per process
            if (AppOpenManager.initialized.getAndSet(true)) {
                // Another caller already started initialization, so the callback runs at once
                // without waiting for it to finish.
                call.a();
            } else {
                MobileAds.a(activity, new InitCallback(call));
            }
        }
    }
}
