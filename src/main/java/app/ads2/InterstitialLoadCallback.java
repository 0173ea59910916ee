/*
 * Receives interstitial load results for loadAd. d caches the ad in AppOpenManager.interstitialAd,
 * shows it with FullScreenCallback kind 0 only when showAfterLoad, and closes any progress dialog;
 * b closes the dialog and runs the caller's callback without caching anything.
 */
package app.ads2;

import android.app.Activity;
import android.app.ProgressDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

public final class InterstitialLoadCallback extends f2.a_2 {
    public final boolean showAfterLoad;
    public final Activity activity;
    public final Ref.ObjectRef progressHolder;
    public final Function0 callback;

    public InterstitialLoadCallback(boolean showAfterLoad, Activity activity, Ref.ObjectRef progressHolder, Function0 callback) {
        this.showAfterLoad = showAfterLoad;
        this.activity = activity;
        this.progressHolder = progressHolder;
        this.callback = callback;
    }

    @Override
    public final void b(d2.j adError) {
        // element is null when loadAd opened no dialog, as on silent preloads.
        ProgressDialog progressDialog = (ProgressDialog) this.progressHolder.element;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        Function0 callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public final void d(Object any) {
        p2.a_2 interstitialAd = (p2.a_2) any;
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(interstitialAd, "interstitialAd");

        try {
            // Cached even when not shown, so a later LoadLambda kind 0 shows it without a new
            // load.
            AppOpenManager.interstitialAd = interstitialAd;
            if (this.showAfterLoad) {
                interstitialAd.c(activity);
                // The callback is not run here; FullScreenCallback runs it after the ad.
                interstitialAd.b(new FullScreenCallback(0, activity, this.callback));
            }
            ProgressDialog progressDialog = (ProgressDialog) this.progressHolder.element;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An ad that cannot be shown counts as a failed load: the dialog closes and the caller goes on.
            b(null);
        }
    }
}
