/*
 * Marker interface with no members, passed to Continuation.then as its input.
 */
package continuation;

public interface AsyncResult {
}
