/*
 * A flow that holds a caller-supplied block taking a Collector and a continuation. The constructor
 * narrows the block's wildcard type with an unchecked cast and stores it as given.
 */
package flow.state;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class FlowBlock<T> extends AbstractFlow<T> {
    public final Function2<Collector<? super T>, Continuation<? super Unit>, Object> block;

    public FlowBlock(Function2<? super Collector<? super T>, ? super Continuation<? super Unit>, ? extends Object> block) {
        this.block = (Function2<Collector<? super T>, Continuation<? super Unit>, Object>) block;
    }
}
