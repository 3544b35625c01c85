/*
 * Holder shared by two row layouts: the constructor stores the root, the text view and kind
 * unchecked, and getRoot returns the root.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of row_rules_title (kind 1, view title) and row_rules_text (kind 0, view text); the
 * kind only tells the two rows apart.
 */
public final class RowRulesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView text;
    /**
     * Fixed at construction, so one binding never switches between the two kinds of row.
     */
    public final int kind;

    public RowRulesBinding(ConstraintLayout rootView, MaterialTextView text, int kind) {
        this.rootView = rootView;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
