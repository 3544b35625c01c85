/*
 * A state seen through two things: its node list and whether it is active.
 */
package coroutines;

import kotlinx.coroutines.NodeList;

public interface IncompleteState {
    NodeList getList();

    boolean isActive();
}
