/*
 * Queued by FullScreenCallback after an app open ad to fetch the next one through
 * checkConsentThenLoad. Each kind calls loadAppOpen with a null callback, so AppOpenLoadCallback
 * only stores the new ad and nothing is shown.
 */
package app.ads2;

import kotlin.Unit;

import android.app.Activity;
import kotlin.jvm.functions.Function0;

public final class ShowLambda extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int kind;
    public final Activity activity;

    public ShowLambda(Activity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                AppOpenManager.loadAppOpen(this.activity, null);
                return unit;

            default:
                AppOpenManager.loadAppOpen(this.activity, null);
                return unit;
        }
    }
}
