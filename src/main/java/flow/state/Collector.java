package flow.state;

import continuation.Continuation;
import lang.Unit;

public interface Collector<T> {
    /**
     * Same calling shape as Flow.collect: a value plus a continuation, with an Object result.
     */
    Object emit(T value, Continuation<? super Unit> continuation);
}
