package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.SystemPropsKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;

public final class SchedulerConfig {
    /**
     * Decided once at class load, so later changes to the property have no effect.
     */
    public static final boolean schedulerEnabled;

    static {
        // Unset, empty or "on" enables the scheduler and "off" disables it. Any other value throws
        // IllegalStateException during class initialization.
        String property = SystemPropsKt.systemProp("kotlinx.coroutines.scheduler");
        boolean z = true;
        if (property != null) {
            // The hash test only preselects. Each branch still compares with equals, so a
            // different string with the same hash is rejected.
            int hashCode = property.hashCode();
            if (hashCode != 0) {
                if (hashCode != 3551) {
                    if (hashCode != 109935 || !property.equals("off")) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                        sb.append(property);
                        sb.append('\'');
                        throw new IllegalStateException(sb.toString().toString());
                    }
                    z = false;
                } else if (property.equals("on")) {
                    z = true;
                } else {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                    sb2.append(property);
                    sb2.append('\'');
                    throw new IllegalStateException(sb2.toString().toString());
                }
            } else if (property.equals("")) {
                z = true;
            } else {
                StringBuilder sb22 = new StringBuilder();
                sb22.append("System property 'kotlinx.coroutines.scheduler' has unrecognized value '");
                sb22.append(property);
                sb22.append('\'');
                throw new IllegalStateException(sb22.toString().toString());
            }
        }
        schedulerEnabled = z;
    }

    /**
     * Returns null unless the continuation is a stack frame and the context holds EmptyContext. A
     * match gets context and obj written into it before it is returned.
     */
    public static final UndispatchedCoroutine<?> findUndispatched(Continuation<?> continuation, CoroutineContext coroutineContext, Object obj) {
        UndispatchedCoroutine orCreateContext = null;
        if (!(continuation instanceof CoroutineStackFrame)) {
            return null;
        }
        if (coroutineContext.get(EmptyContext.INSTANCE) != null) {
            CoroutineStackFrame coroutineStackFrame = (CoroutineStackFrame) continuation;
            // The walk ends with no result at a ScopeCoroutine or at the end of the chain. The
            // starting frame itself is never taken as the match.
            while (!(coroutineStackFrame instanceof ScopeCoroutine)) {
                coroutineStackFrame = coroutineStackFrame.getCallerFrame();
                if (coroutineStackFrame == null) {
                    orCreateContext = null;
                    break;
                } else if (coroutineStackFrame instanceof UndispatchedCoroutine) {
                    orCreateContext = (UndispatchedCoroutine) coroutineStackFrame;
                    break;
                }
            }
        } else {
            orCreateContext = null;
        }
        if (orCreateContext != null) {
            orCreateContext.context = coroutineContext;
            orCreateContext.oldValue = obj;
        }
        return orCreateContext;
    }
}
