package gif;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import n2.j_2;

import t1.k_2;

/**
 * Drives GIF playback: each next frame is requested into a DelayTarget, which posts it to the
 * main-looper handler at its due time, and onFrameReady then swaps it in as current.
 */
public class GifFrameLoader {
    public final List<FrameCallback> callbacks;
    public final RequestManager requestManager;
    public final q1.a_2 frameReader;
    public final Handler handler;
    public boolean ready;
    public boolean loading;
    public boolean paused;
    public RequestBuilder<Bitmap> requestBuilder;
    public DelayTarget current;
    public DelayTarget next;
    public Bitmap pendingBitmap;
    public r1.h_2<Bitmap> frameTransformation;
    public DelayTarget pendingFrame;
    public int frameSizeBytes;
    public int frameWidth;
    public int frameHeight;
    public final u1.c_2 bitmapPool;

    public GifFrameLoader(
            Glide glide,
            q1.a_2 gifDecoder,
            int width, int height,
            r1.h_2<Bitmap> transformation,
            Bitmap firstFrame) {
        u1.c_2 bitmapPool = glide.e;
        RequestManager requestManager = Glide.d(glide.g.getBaseContext());
        RequestManager builderManager = Glide.d(glide.g.getBaseContext());
        RequestBuilder<Bitmap> requestBuilder =
                new RequestBuilder<>(builderManager.e, builderManager, Bitmap.class, builderManager.f)
                        .b(RequestManager.o)
                        .b(((j2.f_2) j2.f_2.t(k_2.a).s(true).p(true))
                                .j(width, height));

        callbacks = new ArrayList<FrameCallback>();
        this.requestManager = requestManager;
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.frameReader = gifDecoder;

        setFrameTransformation(transformation, firstFrame);
    }

    /**
     * Advances the decoder and starts loading the next frame into a target that is delivered
     * once the frame delay has passed.
     */
    public final void loadNextFrame() {
        // Only one frame request runs at a time, and nothing loads until ready is set.
        if (!ready || loading) {
            return;
        }

        // A frame held back while not ready is delivered first, instead of decoding another.
        if (pendingFrame != null) {
            DelayTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameReady(temp);
            return;
        }

        loading = true;
        // Read the delay of the current frame before advancing to the next one.
        int delay =  frameReader.g();
        // The delay counts from when the request starts, so decode time falls inside the delay.
        // For example, a delay of 100 at uptime 5000 gives a due time of 5100.
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameReader.e();
        next = new DelayTarget(handler, frameReader.a(), targetTime);
        RequestBuilder<Bitmap> local_requestBuilder = requestBuilder;
        m2.d_2 signature = new m2.d_2(Math.random());
        RequestBuilder<Bitmap> request = local_requestBuilder.b(new j2.f_2().o(signature)).A(frameReader);
        request.y(next, null, request, n2.e_2.a);

    }

    public void onFrameReady(DelayTarget delayTarget) {
        // Cleared first so that the loadNextFrame call at the end can start the next request.
        loading = false;
        if (paused) {
            // While paused, the delivered frame is never shown; it is handed back as CLEAR_TARGET.
            handler.obtainMessage(FrameHandlerCallback.CLEAR_TARGET, delayTarget).sendToTarget();
            return;
        }
        if (!ready) {
            // Hold onto the frame so it can be shown once loading resumes.
            pendingFrame = delayTarget;
            return;
        }
        // Only swap frames when the target received a bitmap.
        if (delayTarget.resource != null) {
            // The first frame kept from setFrameTransformation is given to bitmapPool once a
            // decoded frame replaces it.
            if (pendingBitmap != null) {
                bitmapPool.e(pendingBitmap);
                pendingBitmap = null;
            }

            DelayTarget previous = current;
            current = delayTarget;

            int size = callbacks.size();
            // Iterating from the end means a callback that removes itself during onFrameReady does
            // not cause the next callback to be skipped.
            for (int i = size - 1; i >= 0; i--) {
                FrameCallback cb = callbacks.get(i);
                cb.onFrameReady();
            }
            // The previous target is cleared only after every callback has moved to current. It
            // goes through the handler, so it runs after this dispatch.
            if (previous != null) {
                handler.obtainMessage(FrameHandlerCallback.CLEAR_TARGET, previous).sendToTarget();
            }
        }

        // This keeps the animation going. A target cleared without a bitmap skips the swap but
        // still advances.
        loadNextFrame();
    }


    /**
     * Both arguments must be non-null, or a NullPointerException is thrown. The transformation
     * applies to every later frame request, and the frame size fields are taken from firstFrame.
     */
    public void setFrameTransformation(
            r1.h_2<Bitmap> frameTransformation, Bitmap firstFrame) {
        this.frameTransformation = Objects.requireNonNull(frameTransformation,
                "Argument must not be null");
        pendingBitmap = Objects.requireNonNull(firstFrame,
                "Argument must not be null");
         requestBuilder = requestBuilder.b(new j2.f_2().r(frameTransformation, true));
         frameSizeBytes = j_2.d(firstFrame);
         frameWidth = firstFrame.getWidth();
         frameHeight = firstFrame.getHeight();
    }

    /**
     * Holds one decoded frame until targetTime and carries the decoder's frame index for it.
     */
    public static class DelayTarget extends k2.c_2 {
        public final Handler handler;
        public final int frameIndex;
        public final long targetTime;
        public Bitmap resource;

        public DelayTarget(Handler handler, int frameIndex, long targetTime) {
            this.handler = handler;
            this.frameIndex = frameIndex;
            this.targetTime = targetTime;
        }


        @Override
        public void f(Object resource, l2.b_2 transition) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(FrameHandlerCallback.FRAME_WHAT, this);
            // targetTime is on the uptimeMillis clock, which is the clock sendMessageAtTime
            // expects. A time already past is delivered as soon as the looper gets to it.
            handler.sendMessageAtTime(msg, targetTime);
        }


        @Override
        public void g(Drawable placeholder) {
            // Dropping the bitmap makes onFrameReady skip this target instead of showing it.
            resource = null;
        }
    }

    public interface FrameCallback {
        void onFrameReady();
    }

    /**
     * Runs on the main looper. Codes other than FRAME_WHAT and CLEAR_TARGET return false.
     */
    public class FrameHandlerCallback implements Handler.Callback {
        /**
         * Used to indicate that we should show the next frame.
         */
        public static final int FRAME_WHAT = 1;
        /**
         * Used to indicate that the frame we've queued should be dropped.
         */
        public static final int CLEAR_TARGET = 2;

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == FRAME_WHAT) {
               DelayTarget target = (DelayTarget) msg.obj;
                onFrameReady(target);
                return true;
            }
            if (msg.what == CLEAR_TARGET) {
                DelayTarget target = (DelayTarget) msg.obj;
                requestManager.m(target);
            }
            return false;
        }
    }


}
