package coroutines;

/**
 * Incomplete state that holds a NodeList and an active flag.
 */
public interface IncompleteState {
    NodeList getList();

    boolean isActive();
}
