/*
 * A slot whose _state field marks it free when null and taken once set to StateSymbols.NONE.
 * tryAcquire claims a free slot and reports whether it did; release frees the slot again.
 */
package flow.state;

import kotlin.coroutines.Continuation;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import slots.SlotBase;
import kotlinx.coroutines.flow.internal.AbstractSharedFlowKt;

public final class StateSlot extends SlotBase {
    /**
     * The updater looks up _state by name when the class loads, so renaming that field makes class
     * initialization fail.
     */
    public static final AtomicReferenceFieldUpdater STATE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(StateSlot.class, Object.class, "_state");
    public volatile Object _state = null;

    public StateSlot() {
        super();
    }

    @Override
    public boolean tryAcquire(Object flow) {
        boolean acquired = false;
        if (_state == null) {
            _state = StateSymbols.NONE;
            acquired = true;
        }
        return acquired;
    }

    public Continuation[] release(Object flow) {
        _state = null;
        // Returns the shared empty array, because freeing the slot leaves no continuations to
        // resume.
        return AbstractSharedFlowKt.EMPTY_RESUMES;
    }
}
