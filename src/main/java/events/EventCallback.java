/*
 * Listener that receives each Event through onEvent and returns nothing.
 */
package events;

public interface EventCallback {
    void onEvent(Event event);
}
