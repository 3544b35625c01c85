/*
 * Binds the pack chooser screen's inflated view: bind confirms that rv, back and next exist under
 * the root, then looks them up again and stores them.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import ru.ralbelor.alias.R;

/**
 * Binding of fragment_word_pack_chooser: the grid of packs with back and next buttons.
 */
public final class FragmentWordPackChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final MaterialButton back;
    public final MaterialButton next;

    public FragmentWordPackChooserBinding(ConstraintLayout rootView, RecyclerView rv, MaterialButton back, MaterialButton next) {
        this.rootView = rootView;
        this.rv = rv;
        this.back = back;
        this.next = next;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentWordPackChooserBinding bind(View view) {
        // Checked in this order; the first absent id throws NullPointerException with its resource
        // name, so back is reported only if rv exists.
        int[] ids = {R.id.rv, R.id.back, R.id.next};
        for (int id : ids) {
            if (ViewBindings.findChildViewById(view, id) == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
            }
        }
        // The cast requires the root to be a ConstraintLayout.
        return new FragmentWordPackChooserBinding((ConstraintLayout) view, view.findViewById(R.id.rv), view.findViewById(R.id.back), view.findViewById(R.id.next));
    }
}
