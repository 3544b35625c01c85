/*
 * A linked-list node that also works as a Throwable callback; subclasses supply cancel, which
 * receives the cause.
 */
package coroutines;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class CancelHandler extends LockFreeLinkedListNode implements Function1<Throwable, Unit> {
    public abstract void cancel(Throwable cause);
}
