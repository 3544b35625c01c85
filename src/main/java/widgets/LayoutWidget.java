/*
 * Holds a widget's width, height and baseline together with how each axis decides its size.
 * Everything is a plain public field, and the setters store values without checking them.
 */
package widgets;

/**
 * A widget's size on each axis, how that size is decided, and its baseline.
 */
public class LayoutWidget {
    public enum SizeBehavior {
        FIXED, WRAP_CONTENT, MATCH_CONSTRAINT, MATCH_PARENT
    }

    /**
     * Both axes start as FIXED, so a new widget keeps whatever size it is given until a container
     * overrides a MATCH_PARENT axis.
     */
    public SizeBehavior horizontalBehavior = SizeBehavior.FIXED;
    public SizeBehavior verticalBehavior = SizeBehavior.FIXED;
    // Width divided by height; zero or less means no ratio.
    public float dimensionRatio;
    /**
     * Holds one entry per axis, and both entries start at 0.
     */
    public int[] matchConstraintModes = new int[2];
    /**
     * baselineDistance only has a meaning when this flag is set; setBaselineDistance does not set
     * it.
     */
    public boolean hasBaseline;
    public int baselineDistance;
    public int width;
    public int height;

    public SizeBehavior getHorizontalBehavior() {
        return this.horizontalBehavior;
    }

    public SizeBehavior getVerticalBehavior() {
        return this.verticalBehavior;
    }

    public int getWidth() {
        return this.width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setBaselineDistance(int baselineDistance) {
        this.baselineDistance = baselineDistance;
    }
}
