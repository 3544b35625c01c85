package ru.ralbelor.alias.utils;

import androidx.navigation.NavOptions;

import ru.ralbelor.alias.R;

/**
 * Shared navigation options that set enter and exit animations only.
 */
public final class NavAnimations {
    public static final NavOptions slideFromLeft;
    public static final NavOptions slideFromRight;
    public static final NavOptions slideFromTop;
    public static final NavOptions slideFromBottom;

    static {
        // The new screen enters from the left while the old one leaves to the right, so both move
        // the same way.
        slideFromLeft = new NavOptions(false, -1, false, R.anim.slide_in_left, R.anim.slide_out_right, -1, -1);
        slideFromRight = new NavOptions(false, -1, false, R.anim.slide_in_right, R.anim.slide_out_left, -1, -1);
        slideFromTop = new NavOptions(false, -1, false, R.anim.slide_in_top, R.anim.slide_out_bottom, -1, -1);
        slideFromBottom = new NavOptions(false, -1, false, R.anim.slide_in_bottom, R.anim.slide_out_top, -1, -1);
    }
}
