/*
 * Read-only view of a job that exposes only its state object.
 */
package coroutines;

public interface BaseJob {
    /**
     * The job's current state object (for example CompletedExceptionally once it has failed).
     */
    Object getState();
}
