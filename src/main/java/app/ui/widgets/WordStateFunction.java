package app.ui.widgets;

import checks.Preconditions;

import functions.Function2;

import lang.Pair;
import lang.Unit;

import references.FunctionReferenceImpl;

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
        Preconditions.checkNotNullParameter(pair, "p1");
        ((WordAdapter)this.receiver).words.set(intValue, pair);
        return Unit.INSTANCE;
    }
}
