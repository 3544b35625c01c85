/*
 * Marker interface with no members; any object can be an Event.
 */
package events;

public interface Event {
}
