/*
 * Binds the rules screen's already inflated view: bind finds rv and next among its children,
 * throws if either is absent, and otherwise wraps them with the root.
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
 * Binding of fragment_rules: the list of rules and the button below it.
 */
public final class FragmentRulesBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rv;
    public final MaterialButton next;

    public FragmentRulesBinding(ConstraintLayout rootView, RecyclerView rv, MaterialButton next) {
        this.rootView = rootView;
        this.rv = rv;
        this.next = next;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentRulesBinding bind(View view) {
        RecyclerView rv = ViewBindings.findChildViewById(view, R.id.rv);
        MaterialButton next = ViewBindings.findChildViewById(view, R.id.next);
        // Only one id is reported: if both are absent, rv is named; if only next is absent, next
        // is named.
        if (rv == null || next == null) {
            int id = rv == null ? R.id.rv : R.id.next;
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The cast requires the view passed in to be a ConstraintLayout.
        return new FragmentRulesBinding((ConstraintLayout) view, rv, next);
    }
}
