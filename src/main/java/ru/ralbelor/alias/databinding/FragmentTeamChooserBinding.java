/*
 * Holds direct references to the team chooser screen's views; the constructor stores them as given
 * and getRoot returns the root ConstraintLayout.
 */
package ru.ralbelor.alias.databinding;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Binding of fragment_team_chooser.
 */
public final class FragmentTeamChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Layer layer;
    public final MaterialButton next;
    public final AppCompatImageButton settings;
    public final RecyclerView teams;
    public final MaterialTextView title;

    /**
     * Stores each reference with no checks; the caller must pass the views in the field order.
     */
    public FragmentTeamChooserBinding(ConstraintLayout rootView, Layer layer, MaterialButton next, AppCompatImageButton settings, RecyclerView teams, MaterialTextView title) {
        this.rootView = rootView;
        this.layer = layer;
        this.next = next;
        this.settings = settings;
        this.teams = teams;
        this.title = title;
    }

    /**
     * Return type narrowed to ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
