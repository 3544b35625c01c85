/*
 * Drives frame-by-frame GIF playback through Glide. loadNextFrame advances the GifDecoder and asks
 * Glide to decode that frame into a DelayTarget. When the bitmap arrives, the target posts a
 * message to a main-looper Handler timed by the frame delay, and FrameHandlerCallback passes it to
 * onFrameReady. onFrameReady makes it the current frame, notifies the FrameCallbacks, posts a
 * clear for the previous target and calls loadNextFrame again, closing the playback loop. The
 * ready, loading and paused flags gate this loop, and pendingFrame parks a frame that arrives
 * while not ready.
 */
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
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.bumptech.glide.util.Util;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class GifFrameLoader {
    public final List<FrameCallback> callbacks;
    public final RequestManager requestManager;
    public final GifDecoder frameReader;
    public final Handler handler;
    /**
     * Must be true for loadNextFrame to start a load; while it is false, finished frames are
     * parked in pendingFrame.
     */
    public boolean ready;
    /**
     * True while a frame request is in flight, so only one load runs at a time; onFrameReady
     * clears it.
     */
    public boolean loading;
    public boolean paused;
    public RequestBuilder<Bitmap> requestBuilder;
    /**
     * The frame now shown; its target is cleared only after a newer frame replaces it.
     */
    public DelayTarget current;
    public DelayTarget next;
    /**
     * The first frame given to the constructor, returned to bitmapPool once the first decoded
     * frame with a bitmap replaces it.
     */
    public Bitmap pendingBitmap;
    public Transformation<Bitmap> frameTransformation;
    public DelayTarget pendingFrame;
    /**
     * Byte size and dimensions of the first frame, recorded by setFrameTransformation.
     */
    public int frameSizeBytes;
    public int frameWidth;
    public int frameHeight;
    public final BitmapPool bitmapPool;

    public GifFrameLoader(
            Glide glide,
            GifDecoder gifDecoder,
            int width, int height,
            Transformation<Bitmap> transformation,
            Bitmap firstFrame) {
        BitmapPool bitmapPool = glide.getBitmapPool();
        RequestManager requestManager = Glide.with(glide.getContext());
        RequestManager builderManager = Glide.with(glide.getContext());
        // Frame requests skip the disk and memory caches, use Glide's animation pool and decode at
        // the given width and height.
        RequestBuilder<Bitmap> requestBuilder =
                builderManager.asBitmap()
                        .apply(((RequestOptions) RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).useAnimationPool(true).skipMemoryCache(true))
                                .override(width, height));

        callbacks = new ArrayList<FrameCallback>();
        this.requestManager = requestManager;
        // Main-looper handler, so frame delivery, callbacks and target clearing all run on the
        // main thread.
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
        // Returns early while not ready or while a frame is loading, so at most one request is in
        // flight.
        if (!ready || loading) {
            return;
        }

        // A frame parked while not ready is delivered first, instead of decoding a new one.
        if (pendingFrame != null) {
            DelayTarget temp = pendingFrame;
            pendingFrame = null;
            onFrameReady(temp);
            return;
        }

        loading = true;
        // Read the delay of the current frame before advancing to the next one.
        int delay =  frameReader.getNextDelay();
        // Example: uptime 5000 ms and a delay of 100 ms give targetTime 5100, when the frame
        // reaches onFrameReady.
        long targetTime = SystemClock.uptimeMillis() + delay;
        frameReader.advance();
        next = new DelayTarget(handler, frameReader.getCurrentFrameIndex(), targetTime);
        RequestBuilder<Bitmap> local_requestBuilder = requestBuilder;
        // A random signature makes each request distinct, so Glide does not match it to an earlier
        // request for the same decoder.
        ObjectKey signature = new ObjectKey(Math.random());
        // The decoder itself is the load model, and its current frame is the one just advanced to.
        RequestBuilder<Bitmap> request = local_requestBuilder.apply(new RequestOptions().signature(signature)).load(frameReader);
        request.into(next);

    }

    public void onFrameReady(DelayTarget delayTarget) {
        loading = false;
        if (paused) {
            // While paused, the finished frame is dropped by posting a clear of its target.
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
            // The first frame with a bitmap replaces the constructor's first frame, whose bitmap
            // goes back to the pool.
            if (pendingBitmap != null) {
                bitmapPool.put(pendingBitmap);
                pendingBitmap = null;
            }

            DelayTarget previous = current;
            current = delayTarget;

            int size = callbacks.size();
            // Walking backwards keeps the loop correct if a callback removes itself from the end
            // of the list during delivery.
            for (int i = size - 1; i >= 0; i--) {
                FrameCallback cb = callbacks.get(i);
                cb.onFrameReady();
            }
            if (previous != null) {
                // The clear is posted rather than done now, so the previous bitmap is released on
                // a later pass of the looper.
                handler.obtainMessage(FrameHandlerCallback.CLEAR_TARGET, previous).sendToTarget();
            }
        }

        // Continues the loop; a target without a bitmap also reaches here, so that frame is
        // skipped and the next one loads.
        loadNextFrame();
    }


    /**
     * Null arguments throw NullPointerException; the transformation is applied to requestBuilder,
     * so later frame requests use it.
     */
    public void setFrameTransformation(
            Transformation<Bitmap> frameTransformation, Bitmap firstFrame) {
        this.frameTransformation = Objects.requireNonNull(frameTransformation,
                "Argument must not be null");
        pendingBitmap = Objects.requireNonNull(firstFrame,
                "Argument must not be null");
         requestBuilder = requestBuilder.apply(new RequestOptions().transform(frameTransformation));
         frameSizeBytes = Util.getBitmapByteSize(firstFrame);
         frameWidth = firstFrame.getWidth();
         frameHeight = firstFrame.getHeight();
    }

    /**
     * Receives one decoded frame and, instead of handing it over at once, schedules it on the
     * handler for targetTime.
     */
    public static class DelayTarget extends CustomTarget {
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
        public void onResourceReady(Object resource, Transition transition) {
            this.resource = (Bitmap) resource;
            Message msg = handler.obtainMessage(FrameHandlerCallback.FRAME_WHAT, this);
            // sendMessageAtTime counts in uptime milliseconds, the same clock loadNextFrame used
            // to compute targetTime.
            handler.sendMessageAtTime(msg, targetTime);
        }


        @Override
        public void onLoadCleared(Drawable placeholder) {
            // After a clear the target holds no bitmap, so onFrameReady will not show it.
            resource = null;
        }
    }

    public interface FrameCallback {
        void onFrameReady();
    }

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
                requestManager.clear(target);
            }
            return false;
        }
    }


}
