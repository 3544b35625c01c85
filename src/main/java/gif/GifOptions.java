package gif;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Option;

/**
 * The key strings identify these options, so they must stay unique and unchanged.
 * DISABLE_ANIMATION defaults to false and is checked by StreamGifDecoder.handles.
 */
public final class GifOptions {

    /**
     * A {@link Boolean} option to specify whether GIF animation is disabled.
     */
    public static final Option<Boolean> DISABLE_ANIMATION =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

    /**
     * A {@link DecodeFormat} option that defaults to {@link DecodeFormat#PREFER_ARGB_8888}.
     */
    public static final Option<DecodeFormat> DECODE_FORMAT =
            Option.memory(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.PREFER_ARGB_8888);

}
