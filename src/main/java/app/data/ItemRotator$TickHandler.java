package app.data;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Tick callback for ItemRotator's countdown that does nothing. It throws ClassCastException if the
 * value is not a Number.
 */
public final class ItemRotator$TickHandler extends Lambda implements Function1 {
    public static final ItemRotator$TickHandler INSTANCE = new ItemRotator$TickHandler();

    public ItemRotator$TickHandler() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        ((Number) value).longValue();
        return Unit.INSTANCE;
    }
}
