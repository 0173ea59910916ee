/*
 * Adapts a Kotlin lambda to a task OnSuccessListener, passing each success result straight to the
 * lambda. kind does not change behaviour, since both branches call the lambda the same way.
 */
package app.ui;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResultCallback implements OnSuccessListener {
    public final int kind;
    public final Function1 action;

    /**
     * The lambda must also implement Function1, or the cast throws ClassCastException.
     */
    public ResultCallback(Lambda lambda, int kind) {
        this.kind = kind;
        this.action = (Function1) lambda;
    }

    @Override
    public final void onSuccess(Object result) {
        Function1 action = this.action;
        switch (this.kind) {
            case 0:
                action.invoke(result);
                return;
            default:
                action.invoke(result);
                return;
        }
    }
}
