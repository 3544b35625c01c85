/*
 * Scrolls a list automatically while a touch is held near one of its edges. onTouch turns each
 * down or move position into per-axis speeds with computeTargetVelocity and stores them in
 * ScrollerState. When canScroll agrees, it starts ScrollRunnable at once or after the tap timeout.
 * The runnable reposts itself every animation frame and scrolls the ListView by speed times a ramp
 * factor. It stops when up or cancel has made updateScroll run a ramp-down to its end, or when the
 * list can no longer move. The code only works when the instance is a ListViewAutoScrollHelper.
 */
package widget.scroll;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

import java.util.WeakHashMap;

import androidx.core.view.ViewPropertyAnimatorCompat;
import view.ViewSupport;

public abstract class AutoScrollHelper implements View.OnTouchListener {
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public final View target;
    public final ScrollerState scroller;
    public final Interpolator interpolator;
    public Runnable scrollRunnable;
    /**
     * Each per-axis array is indexed by direction: 0 for the horizontal axis and 1 for the
     * vertical axis.
     */
    public float[] edgeRatios;
    public float[] maxEdges;
    public float[] acceleration;
    public float[] minVelocity;
    public float[] maxVelocity;
    /**
     * Selects the computeEdgeValue rule: 0 or 1 for the in-zone ramp, where 1 also keeps full
     * strength past the edge while scrolling, and 2 for distance outside the view.
     */
    public int edgeType;
    /**
     * Starts false, so onTouch ignores every event until it is switched on.
     */
    public boolean enabled;
    public int delay;
    /**
     * Set after the first start of a gesture, and cleared by ACTION_DOWN, so only that first start
     * waits out the delay.
     */
    public boolean delayPosted;
    public boolean active;
    /**
     * True between a start and the runnable's first run. During this window updateScroll only
     * clears active and does not ramp down.
     */
    public boolean justStarted;
    public boolean needsCancel;

    public AutoScrollHelper(View target) {
        scroller = new ScrollerState();
        interpolator = new AccelerateInterpolator();
        edgeRatios = new float[]{0.0F, 0.0F};
        maxEdges = new float[]{3.4028235E38F, 3.4028235E38F};
        acceleration = new float[]{0.0F, 0.0F};
        minVelocity = new float[]{0.0F, 0.0F};
        maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        this.target = target;
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Top speed is density times 1575, rounded to whole pixels and divided by 1000 because the
        // runnable multiplies speed by elapsed milliseconds. At density 2 this gives 3.15, and the
        // minimum, built the same way from 315, gives 0.63.
        float velocity = (int)(density * 1575.0F + 0.5F) / 1000.0F;
        maxVelocity[1] = velocity;
        maxVelocity[0] = velocity;
        velocity = (int)(density * 315.0F + 0.5F) / 1000.0F;
        minVelocity[1] = velocity;
        minVelocity[0] = velocity;
        edgeType = 1;
        maxEdges[0] = 3.4028235E38F;
        maxEdges[1] = 3.4028235E38F;
        edgeRatios[0] = 0.2F;
        edgeRatios[1] = 0.2F;
        acceleration[0] = 0.001F;
        acceleration[1] = 0.001F;
        // With this delay, a tap released within the tap timeout makes no scroll: updateScroll
        // sees justStarted and clears active, so the posted runnable does nothing.
        delay = tapTimeout;
        scroller.minDuration = 500;
        scroller.maxDuration = 500;
    }

    /**
     * Returns a signed speed for one axis. The edge zone is edgeRatios times srcSize, and
     * computeEdgeValue gives the pull from each end. The difference of the two pulls is eased by
     * the interpolator, scaled by acceleration times dstSize and then clamped to the minimum and
     * maximum speed. For example, with a 1000 pixel view and target at density 2, a touch at 50
     * gives a 200 pixel zone, pulls of 0.75 and 0, an edgeDelta of -0.75 eased to -0.5625, and
     * finally -0.63 after the clamp.
     */
    public final float computeTargetVelocity(int direction, float coordinate, float srcSize, float dstSize) {
        float ret = constrain(edgeRatios[direction] * srcSize, 0.0F, maxEdges[direction]);
        float v = computeEdgeValue(coordinate, ret);
        float beforeEnd = computeEdgeValue(srcSize - coordinate, ret);
        float edgeDelta = beforeEnd - v;
        float targetVelocity;
        if (edgeDelta < 0.0F) {
            targetVelocity = -interpolator.getInterpolation(-edgeDelta);
            targetVelocity = constrain(targetVelocity, -1.0F, 1.0F);
        } else {
            if (!(edgeDelta > 0.0F)) {
                return 0.0F;
            }
            targetVelocity = interpolator.getInterpolation(edgeDelta);
            targetVelocity = constrain(targetVelocity, -1.0F, 1.0F);
        }

        if (targetVelocity == 0.0F) {
            return 0.0F;
        } else {
            float acceleration = this.acceleration[direction];
            float minVelocity = this.minVelocity[direction];
            float maxVelocity = this.maxVelocity[direction];
            float scaledAcceleration = acceleration * dstSize;
            return targetVelocity > 0.0F ? constrain(targetVelocity * scaledAcceleration, minVelocity, maxVelocity)
                    : -constrain(-targetVelocity * scaledAcceleration, minVelocity, maxVelocity);
        }
    }

    public static float constrain(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * Starts the ramp-down when a gesture ends. Otherwise the ramp-down length becomes the time
     * since start, capped at maxDuration, and alpha freezes at the current ramp value. For a
     * release 250 ms in, this gives 250 ms and 0.25.
     */
    public final void updateScroll() {
        if (justStarted) {
            active = false;
            return;
        }

        ScrollerState s = scroller;
        long currentTime = AnimationUtils.currentAnimationTimeMillis();
        int duration = (int)(currentTime - s.startTime);
        int rampDownDuration = s.maxDuration;
        if (duration > rampDownDuration) {
            rampDownDuration = rampDownDuration;
        } else if (duration >= 0) {
            rampDownDuration = duration;
        } else {
            rampDownDuration = 0;
        }

        s.rampDownDuration = rampDownDuration;
        s.alpha = s.computeValue(currentTime);
        s.stopTime = currentTime;
    }

    /**
     * Returns how strongly a position pulls toward scrolling. For types 0 and 1, inside the zone
     * the pull falls linearly from 1 at the edge, so coordinate 50 in a 200 pixel zone gives 0.75.
     * A zero size returns 0 instead of dividing by zero.
     */
    public final float computeEdgeValue(float coordinate, float size) {
        if (size == 0.0F) {
            return 0.0F;
        } else {
            switch (edgeType) {
                case 0:
                case 1:
                    if (coordinate < size) {
                        if (coordinate >= 0.0F) {
                            return 1.0F - coordinate / size;
                        }

                        if (active && edgeType == 1) {
                            return 1.0F;
                        }
                    }
                    break;
                case 2:
                    // Type 2 grows with the distance outside the view, with no upper limit: -100
                    // with a 200 pixel zone gives 0.5.
                    if (coordinate < 0.0F) {
                        return coordinate / -size;
                    }
            }

            return 0.0F;
        }
    }

    /**
     * Decides from the sign of deltaY alone whether the list can still move that way. A zero
     * deltaY gives 0/0, which is NaN and casts to 0, so the answer is false.
     */
    public boolean canScroll() {
        ScrollerState s = scroller;
        float deltaY = s.deltaY;
        int direction = (int)(deltaY / Math.abs(deltaY));
        float deltaX = s.deltaX;
        int horizontalDirection = (int)(deltaX / Math.abs(deltaX));
        if (direction != 0) {
            ListView v = ((ListViewAutoScrollHelper) this).listView;
            int count = v.getCount();
            boolean scrollable;
            if (count != 0) {
                int childCount = v.getChildCount();
                int firstVisiblePosition = v.getFirstVisiblePosition();
                int lastVisiblePosition = firstVisiblePosition + childCount;
                if (direction > 0) {
                    if (lastVisiblePosition >= count) {
                        // At the end of the data, scrolling down is possible only while the last
                        // child still reaches below the list's bottom.
                        scrollable = v.getChildAt(childCount - 1).getBottom() > v.getHeight();
                    } else {
                        scrollable = true;
                    }
                } else {
                    if (direction >= 0) {
                        scrollable = false;
                    } else {
                        scrollable = true;
                        if (firstVisiblePosition <= 0) {
                            scrollable = v.getChildAt(0).getTop() < 0;
                        }
                    }
                }

                if (scrollable) {
                    scrollable = true;
                } else {
                    scrollable = false;
                }
            } else {
                scrollable = false;
            }

            return scrollable;
        } else {
            return false;
        }
    }

    /**
     * Always returns false, so the touch still reaches the view's own handling. Down resets the
     * per-gesture flags and falls through to the move handling, and up and cancel start the
     * ramp-down.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false;
        } else {
            switch (event.getActionMasked()) {
            case 0:
                needsCancel = true;
                delayPosted = false;
            case 2:
                float x = computeTargetVelocity(0, event.getX(), v.getWidth(), target.getWidth());
                float y = computeTargetVelocity(1, event.getY(), v.getHeight(), target.getHeight());
                ScrollerState s = scroller;
                s.deltaX = x;
                s.deltaY = y;
                // Only an idle helper starts a run. While a run is active, later moves only update
                // deltaX and deltaY, which the runnable reads on each frame.
                if (!active && canScroll()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }

                    active = true;
                    justStarted = true;
                    if (!delayPosted && delay > 0) {
                        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewSupport.animatorMap;
                        ViewSupport.Posting.postOnAnimationDelayed(target, scrollRunnable, (long)delay);
                    } else {
                        scrollRunnable.run();
                    }

                    delayPosted = true;
                }
                return false;
            case 1:
            case 3:
                updateScroll();
                return false;
            default:
                return false;
            }
        }
    }

    public class ScrollRunnable implements Runnable {
        @Override
        public void run() {
            if (active) {
                if (justStarted) {
                    justStarted = false;
                    ScrollerState s = scroller;
                    long t = AnimationUtils.currentAnimationTimeMillis();
                    s.startTime = t;
                    scroller.stopTime = -1L;
                    scroller.lastTime = t;
                    scroller.alpha = 0.5F;
                    scroller.scrollX = 0;
                    scroller.scrollY = 0;
                }

                ScrollerState s = scroller;
                // stopTime stays -1 until updateScroll runs, so a run only ends on time once a
                // ramp-down has fully elapsed.
                boolean finishAnimation = s.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > s.stopTime + (long)s.rampDownDuration;
                if (finishAnimation) {
                    active = false;
                } else {
                    if (canScroll()) {
                        if (needsCancel) {
                            needsCancel = false;
                            AutoScrollHelper self = AutoScrollHelper.this;
                            long downTime = SystemClock.uptimeMillis();
                            long now = downTime;
                            // Action 3 is ACTION_CANCEL. It is sent once per gesture so that the
                            // target ends its own handling of the held touch.
                            MotionEvent me = MotionEvent.obtain(downTime, now, 3, 0.0F, 0.0F, 0);
                            self.target.onTouchEvent(me);
                            me.recycle();
                        }
                        if (s.lastTime == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }

                        long t = AnimationUtils.currentAnimationTimeMillis();
                        long currentTime = t;
                        float value = s.computeValue(t);
                        // The factor 4v(1-v) is 0 at v 0, peaks at 1 when v is 0.5 and returns to
                        // 0 at v 1, and it is multiplied by the milliseconds since the last frame.
                        // At the peak, a 16 ms frame with deltaY -0.63 gives a scrollY of -10.
                        float scale = (value * 4.0F + -4.0F * value * value) * (float)(currentTime - s.lastTime);
                        s.lastTime = currentTime;
                        s.scrollX = (int)(s.deltaX * scale);
                        s.scrollY = (int)(s.deltaY * scale);
                        ((ListViewAutoScrollHelper) AutoScrollHelper.this).listView.scrollListBy(s.scrollY);
                        View targetView = target;
                        WeakHashMap<View, ViewPropertyAnimatorCompat> animators = ViewSupport.animatorMap;
                        ViewSupport.Posting.postOnAnimation(targetView, this);
                        return;
                    }

                    active = false;
                }
            }
        }
    }

    public static class ScrollerState {
        public long startTime;
        public long stopTime;
        public long lastTime;
        public int minDuration;
        public int maxDuration;
        public int scrollX;
        public int scrollY;
        public float deltaX;
        public float deltaY;
        public float alpha;
        public int rampDownDuration;

        public ScrollerState() {
            startTime = Long.MIN_VALUE;
            stopTime = -1L;
            lastTime = 0L;
            scrollX = 0;
            scrollY = 0;
        }

        /**
         * Gives 0 before start, then rises linearly to 0.5 over minDuration. After stopTime it
         * goes from 1 - alpha up to 1 over rampDownDuration. With alpha 0.25 the ramp-down starts
         * at 0.75, where 4v(1-v) gives 0.75, the same as the ramp-up value 0.25, so the speed does
         * not jump at release.
         */
        public final float computeValue(long currentTime) {
            if (currentTime < startTime)
                return 0.0F;

            long stopTime = this.stopTime;
            if (stopTime < 0L || currentTime < stopTime)
                return 0.5F * constrain((float)(currentTime - startTime) / minDuration, 0.0F, 1.0F);

            float value = constrain((float)(currentTime - stopTime) / rampDownDuration, 0.0F, 1.0F);
            return alpha * value + (1.0F - alpha);
        }
    }
}
