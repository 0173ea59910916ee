// Stand-in for the consent SDK's (UMP) consent-info update task (not served): the update succeeds at once.
package S2;

import android.app.Activity;

public final class W_2 implements Runnable {
    private final I3.c_2 onSuccess;

    public W_2(c_2 platform, Activity activity, I3.b_2 params, I3.c_2 onSuccess, I3.d_2 onFailure, int kind) {
        this.onSuccess = onSuccess;
    }

    @Override
    public void run() {
        onSuccess.a();
    }
}
