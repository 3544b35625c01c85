/*
 * Receives emitted values through Kotlin's suspend convention, with an explicit continuation
 * passed in.
 */
package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public interface Collector<T> {
    Object emit(T value, Continuation<? super Unit> continuation);
}
