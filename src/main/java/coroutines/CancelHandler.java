package coroutines;

import linkedlist.LockFreeLinkedListNode;
import core.Unit;
import functions.Function1;

/**
 * Linked-list node that can also be invoked with a Throwable cause.
 */
public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void cancel(Throwable th);
}
