/*
 * Adapts WordAdapter's onStateChanged as a two-argument function. invoke takes a position and a
 * word-state pair and stores the pair at that position in the receiving adapter's words list.
 */
package app.ui.widgets;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WordStateFunction extends FunctionReferenceImpl implements Function2 {
    public WordStateFunction(final Object receiver) {
        super(2, receiver, WordAdapter.class, "onStateChanged", "onStateChanged(ILkotlin/Pair;)V", 0);
    }
    
    @Override
    public Object invoke(final Object indexArgument, final Object pairArgument) {
        final int index = ((Number)indexArgument).intValue();
        final Pair pair = (Pair)pairArgument;
        // set throws IndexOutOfBoundsException for an index outside the list, such as -1 from a
        // holder that is no longer bound.
        Intrinsics.checkNotNullParameter(pair, "p1");
        ((WordAdapter)this.receiver).words.set(index, pair);
        return Unit.INSTANCE;
    }
}
