package app.ads2;

import T3.o_2;

import x5.s_2;

/**
 * Coroutine body that only invokes callback. c() creates a copy bound to a new completion, and i()
 * runs it with the unit value.
 */
public final class AdCoroutine extends Z3.h_2 implements f4.c_2 {
    public final f4.a_2 callback;

    public AdCoroutine(f4.a_2 callback, X3.d_2 completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final X3.d_2 c(Object obj, X3.d_2 completion) {
        return new AdCoroutine(this.callback, completion);
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        return ((AdCoroutine) c((s_2) obj, (X3.d_2) obj2)).o(o_2.a);
    }

    @Override
    public final Object o(Object result) {
        L2.a_2.H(result);
        return this.callback.a();
    }
}
