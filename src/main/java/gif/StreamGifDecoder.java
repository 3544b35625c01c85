/*
 * Adapts a ByteBuffer GIF decoder to InputStream sources. handles accepts a stream only when
 * animation is not disabled in the options and the header parsers report a GIF. decode reads the
 * whole stream into memory, wraps the bytes in a ByteBuffer and passes them to the wrapped
 * decoder.
 */
package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.Resource;

public class StreamGifDecoder implements ResourceDecoder {
    public final List<ImageHeaderParser> parsers;
    public final ResourceDecoder<ByteBuffer, GifDrawable> gifDecoder;
    public final ArrayPool arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            ResourceDecoder<ByteBuffer, GifDrawable> wrapped,
            ArrayPool arrayPool) {
        this.parsers = parsers;
        gifDecoder = wrapped;
        this.arrayPool = arrayPool;
    }


    @Override
    public Resource decode(Object
                                  sourceObject, int width, int height, Options options)
            throws IOException {
        InputStream source = (InputStream) sourceObject;

        // Copies the stream in 16 KiB chunks; the output buffer starts at 16 KiB and grows as
        // needed.
        ByteArrayOutputStream stream = new ByteArrayOutputStream(16384);
        byte[] buffer = null;
        try {
            byte[] bytes = new byte[16384];
            int read;
            while ((read = source.read(bytes)) != -1) { stream.write(bytes, 0, read); }
            stream.flush();
            buffer = stream.toByteArray();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
        }


        if (buffer == null) {
            return null;
        }
        ByteBuffer byteBuffer = ByteBuffer.wrap(buffer);
        // The wrapped decoder gets the full bytes along with the requested size and options,
        // unchanged.
        return gifDecoder.decode(byteBuffer, width, height, options);
    }


    /** Enforces disallowing GIF decoding if {@link GifOptions#DISABLE_ANIMATION} is set to true. */
    @Override
    public boolean handles(Object sourceObject, Options options) throws IOException {
        InputStream source = (InputStream) sourceObject;
        // The option is checked first, so the stream header is parsed only when animation is not
        // disabled; an unset option counts as false.
        return
                !(Boolean) options.get(GifOptions.DISABLE_ANIMATION)
                        && ImageHeaderParserUtils.getType(parsers, source, arrayPool)
                        == ImageHeaderParser.ImageType.GIF;
    }

}
