/*
 * A Collector whose emit never returns, because throw null raises a NullPointerException on every
 * call.
 */
package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public final class NullCollector implements Collector<Object> {

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        throw null;
    }
}
