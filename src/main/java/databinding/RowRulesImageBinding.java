/*
 * Holder for one image row: the constructor stores both views unchecked, and getRoot returns the
 * field named root rather than rootView.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of row_rules_image: one picture of the rules.
 */
public final class RowRulesImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView image;

    public RowRulesImageBinding(ConstraintLayout root, AppCompatImageView image) {
        this.root = root;
        this.image = image;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
