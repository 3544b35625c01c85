/*
 * Shared marker objects for slot state; StateSlot stores NONE to mark itself taken.
 */
package flow.state;

import kotlinx.coroutines.internal.Symbol;

public final class StateSymbols {
    public static final Symbol NONE = new Symbol("NONE");
    public static final Symbol PENDING = new Symbol("PENDING");
}
