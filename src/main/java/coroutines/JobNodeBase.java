/*
 * Empty abstract subclass of JobNode that adds no state or behaviour of its own.
 */
package coroutines;

public abstract class JobNodeBase extends JobNode {
}
