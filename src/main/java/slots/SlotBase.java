/*
 * The slot a flow collector must acquire before it waits.
 */
package slots;

/**
 * A slot that a collector takes before it waits on a flow.
 */
public abstract class SlotBase {
    /**
     * Returns whether owner got this slot; the rule is left to each subclass.
     */
    public abstract boolean tryAcquire(Object owner);
}
