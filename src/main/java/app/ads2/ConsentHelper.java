/*
 * Holds the consent information object for the process and runs the consent update that leads to
 * ad setup. checkConsentThenLoad creates one shared instance guarded by lock, then calls
 * requestConsentUpdate, whose two listeners each receive the AdsInitializer that later checks
 * consentInformation.a() before any ad work.
 */
package app.ads2;

import app.splash.SplashUpdateListener;

import S2.P_2;
import S2.U_2;
import S2.W_2;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Executor;

import mediaPlayer.ConsentCallback;

public final class ConsentHelper {
    public final U_2 consentInformation;

    /**
     * Volatile so the unlocked first read in checkConsentThenLoad sees a fully constructed helper.
     */
    public static volatile ConsentHelper instance;
    public static final Object lock = new Object();

    public ConsentHelper(Context context) {
        U_2 information = (U_2) ((P_2) S2.c_2.c(context).q).a_4();
        Intrinsics.checkNotNullExpressionValue(information, "getConsentInformation(...)");
        this.consentInformation = information;
    }

    public final void requestConsentUpdate(Activity activity, AdsInitializer callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
            I3.a_2 settings = new k1.d_2(activity, 7).p();

            I3.b_2 paramsBuilder = new I3.b_2();
            paramsBuilder.a = settings;
            I3.b_2 params = new I3.b_2();
            params.a = paramsBuilder.a;
            U_2 consentInformation = this.consentInformation;
            ConsentCallback onSuccess = new ConsentCallback(activity, callback);
            SplashUpdateListener onFailure = new SplashUpdateListener(callback);

            synchronized (consentInformation.c) {
                consentInformation.d = true;
            }
            // The consent info update runs on the platform's executor
            S2.c_2 platform = consentInformation.b;
            W_2 task = new W_2(platform, activity, params, onSuccess, onFailure, 0);
            ((Executor) platform.m).execute(task);
        } catch (Exception e) {
            // If building or submitting the request throws, initializeAds runs directly so the ad
            // flow still proceeds, gated by the same consent check.
            e.printStackTrace();
            callback.initializeAds();
        }
    }
}
