/*
 * Builds the team dialog's views with inflate, which does no presence check, and otherwise just
 * stores them; getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.ralbelor.alias.R;

/**
 * Binding of team_editing: the name field, the photo and the dialog's buttons.
 */
public final class TeamEditingBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final View cancel;
    public final View done;
    public final EditText name;
    public final ImageView photo;
    public final View pickPhoto;

    /**
     * cancel, done and pickPhoto are typed only as View, so the layout may use any view type for
     * them.
     */
    public TeamEditingBinding(ConstraintLayout rootView, View cancel, View done, EditText name, ImageView photo, View pickPhoto) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.done = done;
        this.name = name;
        this.photo = photo;
        this.pickPhoto = pickPhoto;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * A layout without one of these ids leaves that field null. With attachToParent true,
     * LayoutInflater returns parent itself, so parent must be a ConstraintLayout and becomes
     * rootView.
     */
    public static TeamEditingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.team_editing, parent, attachToParent);
        return new TeamEditingBinding((ConstraintLayout) view, view.findViewById(R.id.cancel), view.findViewById(R.id.done), view.findViewById(R.id.name), view.findViewById(R.id.photo), view.findViewById(R.id.pickPhoto));
    }
}
