package app.ads2;

import android.app.Activity;

import app.callbacks.OnceCallback;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a consent update and goes on to ads only when consentInformation.a() is true.
 * Otherwise this method never calls function.
 */
public final class AdsInitializer {
    public final ConsentHelper consentHelper;
    public final Activity activity;
    public final Function0 callback;

    public AdsInitializer(ConsentHelper consentHelper, Activity activity, Function0 callback) {
        this.consentHelper = consentHelper;
        this.activity = activity;
        this.callback = callback;
    }

    public final void initializeAds() {
        ConsentHelper consentHelper = this.consentHelper;
        Intrinsics.checkNotNullParameter(consentHelper, "$this_apply");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Function0 function = this.callback;
        Intrinsics.checkNotNullParameter(function, "$function");
        if (consentHelper.consentInformation.a()) {
            OnceCallback call = new OnceCallback(function, 4);
            // Mobile Ads is initialized only once per process
            if (AppOpenManager.initialized.getAndSet(true)) {
                // Another caller already started initialization, so the callback runs at once
                // without waiting for it to finish.
                call.invoke();
            } else {
                MobileAds.a(activity, new InitCallback(call));
            }
        }
    }
}
