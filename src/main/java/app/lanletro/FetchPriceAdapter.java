/*
 * Bound, argument-free reference to a WordPackViewModel's fetchPrice, for places that expect a
 * Kotlin Function0, such as the billing repository's onReady slot.
 */
package app.lanletro;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReference;

public final class FetchPriceAdapter extends FunctionReference implements Function0 {
    public FetchPriceAdapter(Object receiver) {
        super(0, receiver, WordPackViewModel.class, "fetchPrice", "fetchPrice()V", 0);
    }

    @Override
    public final Object invoke() {
        ((WordPackViewModel) this.receiver).fetchPrice();
        return Unit.INSTANCE;
    }
}
