package app.ui;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadListContinuation extends ContinuationImpl {
    public RingtoneRepository job;
    public ArrayList clickedRing;
    public List items;
    public boolean flag;
    public Object result;
    public int label;
    public final RingtoneRepository owner;

    public LoadListContinuation(RingtoneRepository ringtoneRepository, Continuation continuation) {
        super(continuation);
        this.owner = ringtoneRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // label holds the state. Setting its sign bit marks a resume, and the saved fields
        // replace the false and null arguments.
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadList(false, null, this);
    }
}
