/*
 * Keeps a list of child widgets. On layout it copies its own width and height onto the children
 * that match the parent on an axis, then marks the graph valid until invalidateGraph clears the
 * flag.
 */
package widgets;

import java.util.ArrayList;

/**
 * A widget holding child widgets, with minimum sizes and the pass of its next layout.
 */
public class LayoutContainer extends LayoutWidget {
    public final ArrayList<LayoutWidget> children = new ArrayList<>();
    public int minWidth;
    public int minHeight;
    public int pass;
    public boolean graphValid;

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public void invalidateGraph() {
        this.graphValid = false;
    }

    /**
     * Gives MATCH_PARENT children the container's size on that axis.
     */
    public void layout() {
        for (LayoutWidget child : this.children) {
            if (child.getHorizontalBehavior() == SizeBehavior.MATCH_PARENT) {
                // Only MATCH_PARENT is handled here. A FIXED child 40 wide in a container 300 wide
                // keeps its 40.
                child.setWidth(this.width);
            }
            if (child.getVerticalBehavior() == SizeBehavior.MATCH_PARENT) {
                child.setHeight(this.height);
            }
        }
        // This is set even when there are no children, so an empty container counts as laid out.
        this.graphValid = true;
    }
}
