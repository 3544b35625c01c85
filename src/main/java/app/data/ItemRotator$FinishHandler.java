package app.data;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Finish callback for ItemRotator's countdown that does nothing and only returns Unit.
 */
public final class ItemRotator$FinishHandler extends Lambda implements Function0 {
    public static final ItemRotator$FinishHandler INSTANCE = new ItemRotator$FinishHandler();

    public ItemRotator$FinishHandler() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
