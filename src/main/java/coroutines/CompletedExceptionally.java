package coroutines;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class CompletedExceptionally {
    /**
     * Field updater for _handled; the string must name that volatile field or class initialization
     * fails.
     */
    public static final AtomicIntegerFieldUpdater _handled$volatile = AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally.class, "_handled");
    public final Throwable cause;
    private volatile int _handled;

    @Override
    public String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }

    /**
     * Bit 2 of x2 forces handled to false and ignores x1.
     */
    public CompletedExceptionally(Throwable x0, boolean x1, int x2) {
        this(x0, (x2 & 2) != 0 ? false : x1);
    }

    public CompletedExceptionally(Throwable th, boolean handled) {
        this.cause = th;
        this._handled = handled ? 1 : 0;
    }

    public final boolean isHandled() {
        int value = this._handled;
        return value != 0;
    }
}
