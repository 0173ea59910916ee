// Stand-in for the Google Mobile Ads SDK's InterstitialAd (not served): loads at once, showing reports it dismissed.
package p2;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    private d2.q callback;

    public static void a(Context context, String adUnitId, d2.e_2 request, f2.a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.d(new a_2()));
    }

    public final void b(d2.q callback) {
        this.callback = callback;
    }

    public final void c(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) callback.a();
        });
    }
}
