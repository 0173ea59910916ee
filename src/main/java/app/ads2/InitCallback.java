package app.ads2;

import app.callbacks.OnceCallback;

import g4.i_2;

/**
 * Completion listener for MobileAds.a. It ignores its argument and only invokes the wrapped
 * callback.
 */
public final class InitCallback implements i2.b_2 {
    public final f4.a_2 callback;

    public InitCallback(OnceCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void a(i2.a_2 it) {
        f4.a_2 call = this.callback;
        i_2.e(call, "$call");
        call.a();
    }
}
