/*
 * An incomplete state that wraps a node list and always reports itself as inactive, whatever the
 * list holds.
 */
package coroutines;

import kotlinx.coroutines.NodeList;

public final class EmptyListState implements IncompleteState {
    public final NodeList list;

    public EmptyListState(NodeList list) {
        this.list = list;
    }

    @Override // coroutines.IncompleteState
    public boolean isActive() {
        return false;
    }

    @Override // coroutines.IncompleteState
    public NodeList getList() {
        return this.list;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
