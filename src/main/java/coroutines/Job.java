/*
 * Adds no members to BaseJob; it only names that type as Job.
 */
package coroutines;

public interface Job extends BaseJob {
}
