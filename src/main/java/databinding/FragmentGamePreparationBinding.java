/*
 * Plain holder with no inflate or bind of its own: the constructor stores whatever views it
 * receives, null included, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_game_preparation: the team whose turn it is and the score list;
 * GamePreparationFragment.Binder looks the views up.
 */
public final class FragmentGamePreparationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageButton back;
    /**
     * layer is ConstraintLayout's Layer helper, which applies one transform to all the views it
     * references.
     */
    public final Layer layer;
    public final MaterialButton next;
    public final MaterialTextView nextTeam;
    public final AppCompatImageView photo;
    public final RecyclerView teamList;
    public final MaterialTextView title;

    /**
     * Arguments follow field order; nextTeam and title are both MaterialTextView, so swapping them
     * compiles but puts each text in the other view.
     */
    public FragmentGamePreparationBinding(ConstraintLayout rootView, AppCompatImageButton back, Layer layer, MaterialButton next, MaterialTextView nextTeam, AppCompatImageView photo, RecyclerView teamList, MaterialTextView title) {
        this.rootView = rootView;
        this.back = back;
        this.layer = layer;
        this.next = next;
        this.nextTeam = nextTeam;
        this.photo = photo;
        this.teamList = teamList;
        this.title = title;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
