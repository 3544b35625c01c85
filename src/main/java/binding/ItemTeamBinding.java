/*
 * Plain holder for one team row: the constructor stores the views unchecked, getRoot returns the
 * row's ConstraintLayout, and name, photo and score are read directly.
 */
package binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of row_team_score: a team's name, photo and score; TeamScoreAdapter looks the views up.
 */
public final class ItemTeamBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialTextView name;
    public final AppCompatImageView photo;
    public final MaterialTextView score;

    /**
     * A null or mismatched view passed here is not caught; it only fails when that field is used.
     */
    public ItemTeamBinding(ConstraintLayout rootView, MaterialTextView name, AppCompatImageView photo, MaterialTextView score) {
        this.rootView = rootView;
        this.name = name;
        this.photo = photo;
        this.score = score;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
