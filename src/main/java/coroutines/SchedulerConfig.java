/*
 * Reads the scheduler system property once, when the class loads, into a flag. findUndispatched
 * walks a continuation's chain of caller frames to find an UndispatchedCoroutine, then stores the
 * given context and old value on it.
 */
package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SchedulerConfig {
    public static final boolean schedulerEnabled;

    static {
        // A missing property leaves the scheduler enabled; the empty string and "on" also enable
        // it, and "off" disables it. Any other value throws, including one that shares a hash with
        // an accepted word, because equals confirms the exact text. The throw happens in the
        // static initializer, so the first use of the class fails with
        // ExceptionInInitializerError.
        String property = SystemPropsKt.systemProp("kotlinx.coroutines.scheduler");
        boolean enabled = true;
        if (property != null) {
            int hashCode = property.hashCode();
            if (hashCode != 0) {
                if (hashCode != 3551) {
                    if (hashCode != 109935 || !property.equals("off")) {
                        StringBuilder message = new StringBuilder();
                        message.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                        message.append(property);
                        message.append('\'');
                        throw new IllegalStateException(message.toString());
                    }
                    enabled = false;
                } else if (property.equals("on")) {
                    enabled = true;
                } else {
                    StringBuilder message = new StringBuilder();
                    message.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                    message.append(property);
                    message.append('\'');
                    throw new IllegalStateException(message.toString());
                }
            } else if (property.equals("")) {
                enabled = true;
            } else {
                StringBuilder message = new StringBuilder();
                message.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                message.append(property);
                message.append('\'');
                throw new IllegalStateException(message.toString());
            }
        }
        schedulerEnabled = enabled;
    }

    /**
     * Returns null unless the continuation is a stack frame and the context contains the
     * EmptyContext element. Only caller frames are checked for UndispatchedCoroutine, never the
     * starting frame itself. The walk stops with null at the end of the chain, or at a
     * ScopeCoroutine that is not also an UndispatchedCoroutine.
     */
    public static final UndispatchedCoroutine<?> findUndispatched(Continuation<?> continuation, CoroutineContext coroutineContext, Object oldValue) {
        UndispatchedCoroutine undispatched = null;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (coroutineContext.get(EmptyContext.INSTANCE) != null) {
            CoroutineStackFrame frame = (CoroutineStackFrame) continuation;
            // Starting from a ScopeCoroutine skips the loop, so the result is null.
            while (!(frame instanceof ScopeCoroutine)) {
                frame = frame.getCallerFrame();
                if (frame == null) {
                    undispatched = null;
                    break;
                } else if (frame instanceof UndispatchedCoroutine) {
                    undispatched = (UndispatchedCoroutine) frame;
                    break;
                }
            }
        } else {
            undispatched = null;
        }
        if (undispatched != null) {
            // Writes onto the found coroutine before returning it, so the caller gets an object
            // that already carries this context and old value.
            undispatched.context = coroutineContext;
            undispatched.oldValue = oldValue;
        }
        return undispatched;
    }
}
