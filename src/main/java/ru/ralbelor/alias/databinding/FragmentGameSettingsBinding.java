/*
 * Holds direct references to the views of the game-settings layout. The constructor only stores
 * what it is given, and getRoot returns the root ConstraintLayout. No lookup happens in this
 * class, so every reference is only as valid as what the caller passes.
 */
package ru.ralbelor.alias.databinding;

import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of fragment_game_settings: round time and target score choices, the away points switch;
 * GameSettingsFragment.BindingFactory looks the views up.
 */
public final class FragmentGameSettingsBinding implements ViewBinding {
    /**
     * The view that getRoot returns; the other fields are children found by the caller.
     */
    public final ConstraintLayout rootView;
    public final AppCompatImageButton back;
    public final MaterialRadioButton duration30;
    public final MaterialRadioButton duration60;
    public final MaterialRadioButton duration90;
    public final RadioGroup durationGroup;
    public final MaterialButton next;
    public final SwitchMaterial points;
    public final MaterialRadioButton score100;
    public final MaterialRadioButton score25;
    public final MaterialRadioButton score50;
    public final MaterialRadioButton score75;
    public final RadioGroup scoreGroup;
    public final ScrollView scrollView;

    /**
     * Does no null or type checks. Many parameters share a type (six MaterialRadioButton, two
     * RadioGroup), so a swapped argument would compile and bind the wrong view.
     */
    public FragmentGameSettingsBinding(ConstraintLayout rootView, AppCompatImageButton back, MaterialRadioButton duration30, MaterialRadioButton duration60, MaterialRadioButton duration90, RadioGroup durationGroup, MaterialButton next, SwitchMaterial points, MaterialRadioButton score100, MaterialRadioButton score25, MaterialRadioButton score50, MaterialRadioButton score75, RadioGroup scoreGroup, ScrollView scrollView) {
        this.rootView = rootView;
        this.back = back;
        this.duration30 = duration30;
        this.duration60 = duration60;
        this.duration90 = duration90;
        this.durationGroup = durationGroup;
        this.next = next;
        this.points = points;
        this.score100 = score100;
        this.score25 = score25;
        this.score50 = score50;
        this.score75 = score75;
        this.scoreGroup = scoreGroup;
        this.scrollView = scrollView;
    }

    /**
     * The return type narrows to ConstraintLayout, so callers get the layout type without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
