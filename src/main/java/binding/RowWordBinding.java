/*
 * Plain holder for one word row: both references are stored unchecked, and getRoot returns
 * rootView typed as SwitchMaterial, so callers need no cast.
 */
package binding;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Binding of row_word: the row is the switch itself, so rootView and wordSwitch are one view.
 */
public final class RowWordBinding implements ViewBinding {
    public final SwitchMaterial rootView;
    public final SwitchMaterial wordSwitch;

    public RowWordBinding(SwitchMaterial rootView, SwitchMaterial wordSwitch) {
        this.rootView = rootView;
        this.wordSwitch = wordSwitch;
    }

    @Override
    public SwitchMaterial getRoot() {
        return rootView;
    }
}
