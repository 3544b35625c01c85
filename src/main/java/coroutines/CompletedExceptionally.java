/*
 * Marks a failure: it holds the cause and a handled flag that other code can flip atomically
 * through the shared updater.
 */
package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    /**
     * The updater finds the field by the name "_handled", so that field must keep its name and
     * stay a volatile int, or class loading fails.
     */
    public static final AtomicIntegerFieldUpdater HANDLED_UPDATER = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    /**
     * Bit 2 of mask forces handled to false, whatever the handled argument says.
     */
    public CompletedExceptionally(Throwable cause, boolean handled, int mask) {
        this(cause, (mask & 2) != 0 ? false : handled);
    }

    public CompletedExceptionally(Throwable cause, boolean handled) {
        this.cause = cause;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        int value = this._handled;
        return value != 0;
    }
}
