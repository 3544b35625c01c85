/*
 * Holds the views of one team row. bind looks them up inside the row's own root, so each recycled
 * row keeps its own delete button, name and photo.
 */
package ru.ralbelor.alias.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import ru.ralbelor.alias.R;

/**
 * Binding of row_team: a team's name, photo and delete button.
 */
public final class RowTeamBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton delete;
    public final TextView name;
    public final ImageView photo;

    public RowTeamBinding(ConstraintLayout rootView, ImageButton delete, TextView name, ImageView photo) {
        this.rootView = rootView;
        this.delete = delete;
        this.name = name;
        this.photo = photo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The cast throws ClassCastException if the row root is not a ConstraintLayout. An id not
     * found under this view leaves its field null, and no error is raised here.
     */
    public static RowTeamBinding bind(View view) {
        return new RowTeamBinding((ConstraintLayout) view, view.findViewById(R.id.delete), view.findViewById(R.id.name), view.findViewById(R.id.photo));
    }
}
