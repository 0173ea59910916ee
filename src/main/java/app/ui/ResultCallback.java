package app.ui;

import functions.Invokable;

import runtime.Lambda;

import tasks.Consumer;

public final class ResultCallback implements Consumer {
    public final int kind;
    public final Invokable action;

    /**
     * The lambda must also implement Invokable, or the cast throws ClassCastException.
     */
    public ResultCallback(Lambda lambda, int i) {
        this.kind = i;
        this.action = (Invokable) lambda;
    }

    @Override
    public final void accept(Object obj) {
        Invokable invokable = this.action;
        // Both kinds forward the value unchanged to the same action.
        switch (this.kind) {
            case 0:
                invokable.invoke(obj);
                return;
            default:
                invokable.invoke(obj);
                return;
        }
    }
}
