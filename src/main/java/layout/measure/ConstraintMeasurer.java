/*
 * Measures layout widgets by filling the shared MeasureResult from a widget's size behaviors and
 * current size, passing it to a LayoutMeasurer callback, then copying the measured width, height
 * and baseline back onto the widget. collectMatchConstraints rebuilds the widgets list from a
 * container's children, and measureContainer sizes a container and then lays out the container
 * given at construction.
 */
package layout.measure;

import java.util.ArrayList;

import widgets.LayoutContainer;
import widgets.LayoutWidget;

/**
 * Measures widgets through a LayoutMeasurer, reusing one MeasureResult for every call,
 * so its contents are valid only until the next measure.
 */
public class ConstraintMeasurer {

    /**
     * Works both ways: measure writes the inputs here before the callback, and the callback writes
     * the measured fields that measure then reads back.
     */
    public MeasureResult measureSpec = new MeasureResult();
    public LayoutContainer container;

    public ConstraintMeasurer(LayoutContainer container) {
        this.container = container;
    }

    public interface LayoutMeasurer {

        void measure(LayoutWidget widget, MeasureResult result);
    }

    public static class MeasureResult {
        public LayoutWidget.SizeBehavior horizontalBehavior;
        public LayoutWidget.SizeBehavior verticalBehavior;
        public int width;
        public int height;
        public int measuredWidth;
        public int measuredHeight;
        public boolean measuredHasBaseline;
        public int measuredBaseline;
        public boolean measured;
        public int layoutPass;
    }

    /**
     * Rebuilt from scratch on each collectMatchConstraints call, so it reflects only the most
     * recent container passed in.
     */
    public final ArrayList<LayoutWidget> widgets = new ArrayList<>();


    public void collectMatchConstraints(LayoutContainer container) {
        this.widgets.clear();
        int count = container.children.size();

        for (int i = 0; i < count; ++i) {
            LayoutWidget widget = container.children.get(i);
            // One axis is enough, so a widget with fixed width and match-constraint height is
            // collected.
            if (widget.getHorizontalBehavior() == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT || widget.getVerticalBehavior() == LayoutWidget.SizeBehavior.MATCH_CONSTRAINT) {
                this.widgets.add(widget);
            }
        }
        container.invalidateGraph();
    }

    /**
     * Returns whatever the measurer left in measured, which is reset to false first, so it is
     * false unless the callback sets it.
     */
    public final boolean measure(ConstraintMeasurer.LayoutMeasurer measurer, LayoutWidget constraintWidget, int pass) {
        LayoutWidget.SizeBehavior fixed = LayoutWidget.SizeBehavior.FIXED;

        this.measureSpec.horizontalBehavior = constraintWidget.getHorizontalBehavior();
        this.measureSpec.verticalBehavior = constraintWidget.getVerticalBehavior();
        this.measureSpec.width = constraintWidget.getWidth();
        this.measureSpec.height = constraintWidget.getHeight();
        MeasureResult spec = this.measureSpec;
        spec.measured = false;
        spec.layoutPass = pass;

        LayoutWidget.SizeBehavior matchConstraint = LayoutWidget.SizeBehavior.MATCH_CONSTRAINT;
        boolean horizontalMatch = spec.horizontalBehavior == matchConstraint;
        boolean verticalMatch = spec.verticalBehavior == matchConstraint;
        // A ratio counts only on a match-constraint axis with a positive dimensionRatio, so a
        // ratio of 0 leaves both flags false.
        boolean horizontalRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0F;
        boolean verticalRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0F;

        // Ratio-constrained sides in mode 4 are passed to the measurer as fixed.
        if (horizontalRatio && constraintWidget.matchConstraintModes[0] == 4) {
            spec.horizontalBehavior = fixed;
        }

        if (verticalRatio && constraintWidget.matchConstraintModes[1] == 4) {
            spec.verticalBehavior = fixed;
        }

        measurer.measure(constraintWidget, spec);

        // The widget always takes the measured size, even if the measurer left measuredWidth or
        // measuredHeight unchanged from an earlier call.
        constraintWidget.setWidth(this.measureSpec.measuredWidth);

        constraintWidget.setHeight(this.measureSpec.measuredHeight);

        MeasureResult result = this.measureSpec;
        constraintWidget.hasBaseline = result.measuredHasBaseline;
        constraintWidget.setBaselineDistance(result.measuredBaseline);
        // The pass number is visible to the measurer only during the callback, since it is cleared
        // to 0 afterwards.
        result.layoutPass = 0;
        return this.measureSpec.measured;
    }

    public final void measureContainer(LayoutContainer container, int layoutPass, int width, int height) {
        int minWidth = container.minWidth;
        int minHeight = container.minHeight;
        // Minimum sizes are cleared while the size is applied, then restored.
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.width = width;
        // The floor is read after setMinWidth(0), so the clamp compares against whatever that call
        // left in minWidth.
        int floor = container.minWidth;
        if (width < floor) {
            container.width = floor;
        }
        container.height = height;
        floor = container.minHeight;
        if (height < floor) {
            container.height = floor;
        }

        container.setMinWidth(minWidth);
        container.setMinHeight(minHeight);
        // Layout runs on the container stored at construction, not the one passed in, and uses the
        // given pass number.
        LayoutContainer root = this.container;
        root.pass = layoutPass;
        root.layout();
    }
}
