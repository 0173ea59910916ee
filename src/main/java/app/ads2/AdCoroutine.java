package app.ads2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that only invokes callback. create() makes a copy bound to a new completion, and invoke()
 * runs it with the unit value.
 */
public final class AdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public AdCoroutine(Function0 callback, Continuation completion) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object scope, Continuation completion) {
        return new AdCoroutine(this.callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((AdCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        return this.callback.invoke();
    }
}
