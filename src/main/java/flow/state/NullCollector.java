package flow.state;

import continuation.Continuation;
import lang.Unit;

public final class NullCollector implements Collector<Object> {

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        // Throwing null raises a NullPointerException, so every emit call fails.
        throw null;
    }
}
