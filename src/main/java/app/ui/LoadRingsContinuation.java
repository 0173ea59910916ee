/*
 * Continuation for RingtoneRepository.loadRings. When resumed, invokeSuspend stores the incoming
 * result, sets the sign bit of label and calls loadRings again with itself. loadRings then takes
 * its state from these fields rather than from the null argument.
 */
package app.ui;

import com.zalnelin.hindibollywoodringtone.model.MediaData;

import java.util.ArrayList;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadRingsContinuation extends ContinuationImpl {
    public RingtoneRepository job;
    public ArrayList dataList;
    public MediaData clickedRing;
    public Object result;
    public int label;
    public final RingtoneRepository owner;

    public LoadRingsContinuation(RingtoneRepository ringtoneRepository, Continuation continuation) {
        super(continuation);
        this.owner = ringtoneRepository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadRings(null, this);
    }
}
