/*
 * RecyclerView decoration that gives every item the same offset on all four sides, computed from
 * the screen density.
 */
package ru.ralbelor.alias.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public SpacingItemDecoration(int space) {
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(state, "state");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // 6 dp in pixels: density 2.0 gives 12.0 and 1.5 gives 9.0 before rounding.
        float dpVal = 6 * context.getResources().getDisplayMetrics().density;
        int pixelVal;
        // Math.round would turn NaN into 0, so NaN is rejected here instead.
        if (Float.isNaN(dpVal)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        } else {
            pixelVal = Math.round(dpVal);

            // Neighbouring items each add this offset, so the gap between two items is twice the
            // value, for example 24 px at density 2.0.
            outRect.right = pixelVal;
            outRect.bottom = pixelVal;
            outRect.top = pixelVal;
            outRect.left = pixelVal;
        }
    }
}
