/*
 * Plain holder for the retro screen's views: the constructor stores them unchecked and getRoot
 * returns the ConstraintLayout root.
 */
package databinding;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_retro: the round's word list and the next button; RetroFragment.Binder looks
 * the views up.
 */
public final class FragmentRetroBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * layer is ConstraintLayout's Layer helper, which applies one transform to every view it
     * references.
     */
    public final Layer layer;
    public final MaterialButton next;
    public final MaterialTextView title;
    public final RecyclerView words;

    /**
     * Arguments follow field order; a null one is stored as is and fails only when its field is
     * used.
     */
    public FragmentRetroBinding(ConstraintLayout rootView, Layer layer, MaterialButton next, MaterialTextView title, RecyclerView words) {
        this.rootView = rootView;
        this.layer = layer;
        this.next = next;
        this.title = title;
        this.words = words;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
