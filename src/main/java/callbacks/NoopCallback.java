/*
 * Event callback that does nothing except throw NullPointerException for a null event; INSTANCE is
 * one shared, ready-made instance.
 */
package callbacks;

import events.Event;
import events.EventCallback;

import java.util.Objects;

public final class NoopCallback implements EventCallback
{
    public static final EventCallback INSTANCE = new NoopCallback();

    @Override
    public final void onEvent(Event event) {
        Objects.requireNonNull(event);
    }
}
