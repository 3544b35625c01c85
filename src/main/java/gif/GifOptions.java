package gif;

import com.bumptech.glide.load.DecodeFormat;

/**
 * The key strings identify these options, so they must stay unique and unchanged.
 * DISABLE_ANIMATION defaults to false and is checked by StreamGifDecoder.b.
 */
public final class GifOptions {

    /**
     * A {@link Boolean} option to specify whether GIF animation is disabled.
     */
    public static final r1.d_2<Boolean> DISABLE_ANIMATION =
            r1.d_2.a(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation", Boolean.FALSE);

    /**
     * A {@link DecodeFormat} option that defaults to {@link DecodeFormat#PREFER_ARGB_8888}.
     */
    public static final r1.d_2<DecodeFormat> DECODE_FORMAT =
            r1.d_2.a(
                    "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat",
                    DecodeFormat.PREFER_ARGB_8888);

}
