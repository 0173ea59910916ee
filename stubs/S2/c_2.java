// Stand-in for the consent SDK's (UMP) per-process platform (not served).
package S2;

import android.content.Context;

import java.util.concurrent.Executor;

public final class c_2 {
    private static c_2 instance;

    /** Provider of the consent information. */
    public final P_2 q = new P_2(this);
    /** Executor the consent update runs on: at once, on the calling thread. */
    public final Executor m = Runnable::run;

    public static synchronized c_2 c(Context context) {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
