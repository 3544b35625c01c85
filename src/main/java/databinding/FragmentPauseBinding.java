/*
 * Plain holder for the pause screen's views: the constructor stores them unchecked and getRoot
 * returns the ConstraintLayout root, while callers read exit and resume directly.
 */
package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.internal.BaselineLayout;

/**
 * Binding of fragment_pause: the resume and exit buttons; PauseFragment.Binder looks the views up.
 */
public final class FragmentPauseBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final BaselineLayout baselineLayout;
    public final MaterialButton exit;
    public final MaterialButton resume;

    /**
     * A null argument stays null in its field and fails only when that field is used.
     */
    public FragmentPauseBinding(ConstraintLayout rootView, BaselineLayout baselineLayout, MaterialButton exit, MaterialButton resume) {
        this.rootView = rootView;
        this.baselineLayout = baselineLayout;
        this.exit = exit;
        this.resume = resume;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
