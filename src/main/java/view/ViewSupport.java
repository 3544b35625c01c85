/*
 * Keeps a shared map from views to their property animators and wraps ViewCompat's posting of
 * actions onto a view's animation frames. The map's keys are held weakly, so its entries do not
 * keep views alive.
 */
package view;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import java.util.WeakHashMap;

public final class ViewSupport {
    public static WeakHashMap<View, ViewPropertyAnimatorCompat> animatorMap = new WeakHashMap<>();

    /**
     * Runs actions on the view's next animation frame.
     */
    public static final class Posting {
        public static void postOnAnimation(View view, Runnable action) {
            ViewCompat.postOnAnimation(view, action);
        }

        /**
         * Runs the action on an animation frame no sooner than delayMillis milliseconds from now.
         */
        public static void postOnAnimationDelayed(View view, Runnable action, long delayMillis) {
            ViewCompat.postOnAnimationDelayed(view, action, delayMillis);
        }
    }
}
