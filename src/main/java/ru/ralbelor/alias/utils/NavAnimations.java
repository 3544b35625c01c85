/*
 * Prebuilt NavOptions for four slide directions, each pairing an enter animation with the exit
 * animation toward the opposite side, built once in the static initializer and shared by callers.
 */
package ru.ralbelor.alias.utils;

import androidx.navigation.NavOptions;

import ru.ralbelor.alias.R;

public final class NavAnimations {
    public static final NavOptions slideFromLeft;
    public static final NavOptions slideFromRight;
    public static final NavOptions slideFromTop;
    public static final NavOptions slideFromBottom;

    static {
        // Entering from the left exits to the right; the other three follow the same opposite-side
        // pairing.
        slideFromLeft = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_left).setExitAnim(R.anim.slide_out_right).build();
        slideFromRight = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_right).setExitAnim(R.anim.slide_out_left).build();
        slideFromTop = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_top).setExitAnim(R.anim.slide_out_bottom).build();
        slideFromBottom = new NavOptions.Builder().setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.slide_out_top).build();
    }
}
