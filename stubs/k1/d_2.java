// Stand-in for the consent SDK's (UMP) ConsentDebugSettings.Builder (not served).
package k1;

import android.content.Context;

public final class d_2 {
    public d_2(Context context, int kind) {
    }

    public final I3.a_2 p() {
        return new I3.a_2();
    }
}
