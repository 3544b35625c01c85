/*
 * Chooses how edge glow pulls are applied according to the platform version. On API level S and
 * later it uses the distance-based EdgeEffect calls. On older releases it uses plain onPull,
 * reports a distance of 0, and returns the whole deltaDistance as consumed.
 */
package widget.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EdgeEffect;

import androidx.core.os.BuildCompat;

public final class EdgeEffectCompat {
    public static float getEdgeDistance(EdgeEffect edgeEffect) {
        if (BuildCompat.isAtLeastS()) {
            return EdgeEffectVersionImpl.getDistance(edgeEffect);
        } else {
            return 0.0F;
        }
    }

    public static float pullEdgeEffect(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (BuildCompat.isAtLeastS()) {
            return EdgeEffectVersionImpl.onPullDistance(edgeEffect, deltaDistance, displacement);
        } else {
            edgeEffect.onPull(deltaDistance, displacement);
            return deltaDistance;
        }
    }

    public static class EdgeEffectVersionImpl {
        public static EdgeEffect create(Context context, AttributeSet attrs) {
            // Any failure of the two-argument constructor falls back to the constructor that takes
            // only a context.
            try {
                return new EdgeEffect(context, attrs);
            } catch (Throwable e) {
                return new EdgeEffect(context);
            }
        }

        public static float onPullDistance(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
            try {
                return edgeEffect.onPullDistance(deltaDistance, displacement);
            } catch (Throwable t) {
                edgeEffect.onPull(deltaDistance, displacement);
                return 0.0F;
            }
        }

        public static float getDistance(EdgeEffect edgeEffect) {
            try {
                return edgeEffect.getDistance();
            } catch (Throwable e) {
                return 0.0F;
            }
        }
    }
}
