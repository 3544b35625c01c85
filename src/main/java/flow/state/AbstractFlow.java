package flow.state;

/**
 * Base of the flows in this package.
 */
public abstract class AbstractFlow<T> {
}
