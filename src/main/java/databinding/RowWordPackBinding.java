/*
 * Binds one pack row's inflated view: bind looks up each required child once, throws on the first
 * absent id, then casts the found views into the constructor's typed parameters.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import ru.ralbelor.alias.R;

/**
 * Binding of row_word_pack: a pack's picture, name, price, badge, selection mark and loader.
 */
public final class RowWordPackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MaterialTextView name;
    public final MaterialTextView price;
    public final AppCompatImageView photo;
    /**
     * isSelect is kept as a plain View, so any view type can serve as the selection mark.
     */
    public final View isSelect;
    public final ProgressBar loadingIndicator;
    public final MaterialTextView hint;

    public RowWordPackBinding(ConstraintLayout root, MaterialTextView name, MaterialTextView price, AppCompatImageView photo, View isSelect, ProgressBar loadingIndicator, MaterialTextView hint) {
        this.root = root;
        this.name = name;
        this.price = price;
        this.photo = photo;
        this.isSelect = isSelect;
        this.loadingIndicator = loadingIndicator;
        this.hint = hint;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static RowWordPackBinding bind(View view) {
        int[] ids = {R.id.name, R.id.price, R.id.photo, R.id.isSelect, R.id.loadingIndicator, R.id.hint};
        // views[i] always holds the result for ids[i], so no view is searched for twice.
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Casts follow the order of ids: 0 and 1 are text, 2 is the photo, 3 stays a View, 4 is
        // the ProgressBar and 5 is the hint; reordering ids means reordering these casts.
        return new RowWordPackBinding((ConstraintLayout) view, (MaterialTextView) views[0], (MaterialTextView) views[1], (AppCompatImageView) views[2], views[3], (ProgressBar) views[4], (MaterialTextView) views[5]);
    }
}
