/*
 * A job node whose invoke forwards the cause to cancel, which calls the wrapped handler. The flag
 * is held in an atomic field updated through a shared updater.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InvokeOnCancel extends JobNode {
    /**
     * The compare-and-set in cancel lets only the first caller flip the flag from 0 to 1, whether
     * calls come one after another or at the same time.
     */
    public static final AtomicIntegerFieldUpdater INVOKED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(InvokeOnCancel.class, "_invoked");
    private volatile int _invoked = 0;
    public final Function1<Throwable, Unit> handler;

    public InvokeOnCancel(Function1<? super Throwable, Unit> handler) {
        this.handler = (Function1<Throwable, Unit>) handler;
    }

    @Override // functions.Function1
    public Unit invoke(Throwable cause) {
        cancel(cause);
        return Unit.INSTANCE;
    }

    @Override
    public void cancel(Throwable cause) {
        // the handler runs at most once
        if (INVOKED_UPDATER.compareAndSet(this, 0, 1)) {
            this.handler.invoke(cause);
        }
    }
}
