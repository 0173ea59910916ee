/*
 * Runs after a full screen ad through a() or c(vp), with kind telling which flow showed it. Kinds
 * 0 and 1 are interstitials from InterstitialLoadCallback and LoadLambda: they run the caller's
 * callback and preload the next interstitial. Any other kind, 2 from showIfReady, is an app open
 * ad: it drops loadedAd, runs the callback and queues a new app open load through the consent
 * path. a() and c(vp) follow the same branches, and e() does nothing.
 */
package app.ads2;

import android.app.Activity;

import com.google.android.gms.internal.ads.vp;

import d2.q;
import kotlin.jvm.functions.Function0;

public final class FullScreenCallback extends q {
    public final Function0 callback;
    public final Activity activity;
    public final int kind;

    private void skipFirst() {
    }

    private void skipSecond() {
    }

    private void skipThird() {
    }

    public FullScreenCallback(int kind, Activity activity, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
        this.activity = activity;
    }

    /**
     * After an interstitial, interstitialAd still holds the shown ad, so loadAd without a callback
     * preloads the next one without a progress dialog.
     */
    @Override
    public void a() {
        Activity activity = this.activity;
        Function0 callback = this.callback;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Interstitial shown right after it loaded
                if (callback != null) {
                    callback.invoke();
                    AppOpenManager.loadAd(activity, null);
                } else {
                    AppOpenManager.loadAd(activity, null);
                }
                break;
            }

            case 1: {
                // Interstitial shown from loadAndShowAd
                callback.invoke();
                AppOpenManager.loadAd(activity, null);
                break;
            }

            default: {
                // App open ad shown from showIfReady
                AppOpenManager.loadedAd = null;
                callback.invoke();
                try {
                    AppOpenManager.checkConsentThenLoad(activity, new ShowLambda(activity, 0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void c(vp adError) {
        Activity activity = this.activity;
        Function0 callback = this.callback;
        int kind = this.kind;

        switch (kind) {
            case 0: {
                // Interstitial shown right after it loaded
                if (callback != null) {
                    callback.invoke();
                    AppOpenManager.loadAd(activity, null);
                } else {
                    AppOpenManager.loadAd(activity, null);
                }
                break;
            }

            case 1: {
                // Interstitial shown from loadAndShowAd
                callback.invoke();
                AppOpenManager.loadAd(activity, null);
                break;
            }

            default: {
                // App open ad shown from showIfReady
                AppOpenManager.loadedAd = null;
                callback.invoke();
                try {
                    // ShowLambda passes no callback, so the new app open ad is only stored, not
                    // shown.
                    AppOpenManager.checkConsentThenLoad(activity, new ShowLambda(activity, 1));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void e() {
    }
}
