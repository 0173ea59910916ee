package app.ads2;

import android.app.Activity;

import app.callbacks.OnceCallback;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

/**
 * Runs after a consent update and goes on to ads only when consentInformation.a() is true.
 * Otherwise no ad is requested, and only the action waiting behind the ad runs.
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
        } else if (function instanceof LoadLambda) {
            // No ad is loaded, but the caller that waited for one goes on.
            ((LoadLambda) function).callback.invoke();
        }
    }
}
