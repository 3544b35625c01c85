package app.ui.widgets;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound reference to WordAdapter.onStateChanged. It replaces the entry at the given index without
 * notifying the adapter.
 */
public final class WordStateFunction extends FunctionReferenceImpl implements Function2 {
    public WordStateFunction(final Object o) {
        super(2, o, WordAdapter.class, "onStateChanged", "onStateChanged(ILkotlin/Pair;)V", 0);
    }
    
    @Override
    public Object invoke(final Object o, final Object o2) {
        final int intValue = ((Number)o).intValue();
        final Pair pair = (Pair)o2;
        Intrinsics.checkNotNullParameter(pair, "p1");
        ((WordAdapter)this.receiver).words.set(intValue, pair);
        return Unit.INSTANCE;
    }
}
