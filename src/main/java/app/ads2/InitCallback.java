/*
 * Passed to MobileAds.a by AdsInitializer; a ignores its argument and invokes the wrapped
 * OnceCallback, continuing to the caller's ad action.
 */
package app.ads2;

import app.callbacks.OnceCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class InitCallback implements i2.b_2 {
    public final Function0 callback;

    public InitCallback(OnceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(i2.a_2 it) {
        Function0 call = this.callback;
        Intrinsics.checkNotNullParameter(call, "$call");
        call.invoke();
    }
}
