// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served).
package d2;

import com.google.android.gms.internal.ads.vp;

public abstract class q {
    /** The ad was dismissed. */
    public void a() {
    }

    /** The ad failed to show. */
    public void c(vp adError) {
    }

    /** The ad showed. */
    public void e() {
    }
}
