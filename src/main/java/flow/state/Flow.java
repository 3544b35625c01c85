/*
 * A source of values whose collect call delivers them to the given Collector, in suspend style.
 */
package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Flow<T> {
    Object collect(Collector<? super T> collector, Continuation<? super Unit> continuation);
}
