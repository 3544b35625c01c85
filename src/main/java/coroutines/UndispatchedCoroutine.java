/*
 * Holds state only: two public mutable fields and no methods, so setting and restoring them falls
 * to whoever uses the frame.
 */
package coroutines;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

/**
 * Frame of a coroutine started undispatched; keeps the context and the value to restore.
 */
public abstract class UndispatchedCoroutine<T> implements CoroutineStackFrame {
    public CoroutineContext context;
    public Object oldValue;
}
