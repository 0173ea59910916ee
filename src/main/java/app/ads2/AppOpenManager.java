/*
 * Coordinates ad loading and display on shared static state. Entry points go through
 * checkConsentThenLoad, which runs a consent update and then a LoadLambda: kind 0 shows the cached
 * interstitial or calls loadAd, kind 1 calls loadAppOpen. InterstitialLoadCallback and
 * AppOpenLoadCallback store loaded ads here, and FullScreenCallback clears or reloads them
 * afterwards. Callers pass a Function0 that is handed down the chain and invoked after an ad or on
 * the error branches that call it.
 */
package app.ads2;

import android.app.Activity;
import android.app.ProgressDialog;
import android.util.Log;

import app.ads.AdUnitIds;
import app.ads.AdsInitListener;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.g6;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;
import kotlin.Unit;

/**
 * Process-wide ad state. interstitialAd holds the cached interstitial, and loadedAd holds the app open
 * ad with loadTime as its load timestamp.
 */
public final class AppOpenManager {
    public static p2.a_2 interstitialAd;
    public static int showCounter;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static g6 loadedAd;
    public static long loadTime;
    /** For callers that need nothing done after the ad. */
    public static final Function0<Unit> callback = () -> Unit.INSTANCE;


    public static final void loadAd(Activity context, Function0 onAdLoaded) {
        try {
            // Read before interstitialAd is cleared. It is true only when nothing was cached, and then
            // a dialog is shown and the ad is displayed on load.
            boolean showAd = interstitialAd == null;
            // Shared with InterstitialLoadCallback so it can dismiss the dialog created below;
            // element stays null when showAd is false.
            Ref.ObjectRef progressDialog = new Ref.ObjectRef();

            String adUnitId = StringsKt.trim((CharSequence) AdUnitIds.interstitialAdUnitId.getValue()).toString();


            MobileAds.a(context, new AdsInitListener(1));

            Q.c_2 builder = new Q.c_2(21);
            d2.e_2 adRequest = new d2.e_2(builder);

            if (showAd) {
                progressDialog.element = ProgressDialog.show(context, "Ad Loading...", "", false, false);
            }

            // Until InterstitialLoadCallback.d stores the new ad, a LoadLambda kind 0 sees no
            // cached interstitial and starts its own load with a dialog.
            interstitialAd = null;

            InterstitialLoadCallback callback = new InterstitialLoadCallback(showAd, context, progressDialog, onAdLoaded);

            p2.a_2.a(context, adUnitId, adRequest, callback);

        } catch (Exception e) {
            // Runs the follow-up so the caller is not left waiting when building or sending the
            // request throws; onAdLoaded is null for silent preloads.
            if (onAdLoaded != null) {
                onAdLoaded.invoke();
            }
            e.printStackTrace();
        }
    }

    public static void checkConsentThenLoad(Activity activity, Function0 onAdsReady){
        Intrinsics.checkNotNullParameter(activity, "activity");
        try {
            Object lock = ConsentHelper.lock;
            ConsentHelper helper = ConsentHelper.instance;
            // Double-checked creation: the volatile instance is read without the lock and checked
            // again inside it, so threads racing here create one helper, built from the first
            // activity.
            if (helper == null) {
                synchronized (lock) {
                    helper = ConsentHelper.instance;
                    if (helper == null) {
                        helper = new ConsentHelper(activity);
                        ConsentHelper.instance = helper;
                    }
                }
            }
            helper.requestConsentUpdate(activity, new AdsInitializer(helper, activity, onAdsReady));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void showWithFrequencyCap(Activity activity, Function0 onAdsReady){
        Intrinsics.checkNotNullParameter(activity, "activity");

        // Calls 1 to 29 run onAdsReady at once; call 30 gives 30 % 30 == 0 and goes to
        // loadAndShowAd, then 60, 90 and so on.
        showCounter++;
        if (showCounter%30==0){
            loadAndShowAd(activity, onAdsReady);
        }else {
            onAdsReady.invoke();
        }
    }

    public static boolean isAdAvailable(){
        if (loadedAd==null){
            return false;
        }else {
            // Four hours, 14,400,000 ms. An ad loaded three hours ago (10,800,000) is still
            // usable; one loaded five hours ago is not.
            long maxAgeMillis = 3600000 * 4;
            return new Date().getTime() - loadTime < maxAgeMillis;
        }
    }

    public static void loadAppOpen(Activity context, Function0 onAdLoaded) {
        Intrinsics.checkNotNullParameter(context, "context");
        try {
            String adUnitId = (String) AdUnitIds.appOpenAdUnitId.getValue();

            // A fresh ad is kept and no request is made; onAdLoaded is not run in this case.
            if (isAdAvailable()) {
                return;
            }

            d2.e_2 adRequest = new d2.e_2(new Q.c_2(21));
            g6.b(context, adUnitId, adRequest, new AppOpenLoadCallback(context, onAdLoaded));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void loadAndShowAd(Activity activity, Function0 onAdsReady){
        Intrinsics.checkNotNullParameter(activity, "activity");

        try {
           checkConsentThenLoad(activity, new LoadLambda(0, activity, onAdsReady));
        } catch (Exception e) {
            onAdsReady.invoke();
            e.printStackTrace();
        }
    }

    public static void showIfReady(Activity activity, Function0 callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        try {
            // With no fresh ad, a load starts whose AppOpenLoadCallback calls showIfReady again
            // after storing the ad, so the second pass reaches the show branch.
            if (!isAdAvailable()) {
                Log.d("LOG_TAG", "The app open ad is not ready yet.");

                try {


                    checkConsentThenLoad(activity, new LoadLambda(1, activity, callBack));

                } catch (Exception e) {
                    e.printStackTrace();

                }
                return;
            }

            g6 ad = loadedAd;
            if (ad != null) {
                // Kind 2 selects FullScreenCallback's default branch, which clears loadedAd, runs
                // callBack and queues the next app open load.
                FullScreenCallback fullScreenCallback=new FullScreenCallback(2, activity, callBack);
                ad.b.k=fullScreenCallback;
            }

            if (ad != null) {
                ad.c(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
