/*
 * Holder with no lookup of its own: both fields keep the views passed to the constructor, and
 * getRoot returns rootView typed as FragmentContainerView rather than a plain View.
 */
package databinding;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_main: the root is the nav host container itself.
 */
public final class MainBinding implements ViewBinding {
    public final FragmentContainerView rootView;
    public final FragmentContainerView container;

    public MainBinding(FragmentContainerView rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }
}
