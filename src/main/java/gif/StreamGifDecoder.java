package gif;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import t1.u_2;

/**
 * Adapts InputStream sources to the ByteBuffer-based GIF decoder by reading the whole stream into
 * memory first.
 */
public class StreamGifDecoder implements r1.f_2 {
    public final List<ImageHeaderParser> parsers;
    public final r1.f_2<ByteBuffer, e2.c_2> gifDecoder;
    public final u1.b_2 arrayPool;

    public StreamGifDecoder(
            List<ImageHeaderParser> parsers,
            r1.f_2<ByteBuffer, e2.c_2> wrapped,
            u1.b_2 arrayPool) {
        this.parsers = parsers;
        gifDecoder = wrapped;
        this.arrayPool = arrayPool;
    }


    @Override
    public u_2 a(Object
                                  sourceObject, int width, int height, r1.e_2 options)
            throws IOException {
        InputStream source = (InputStream) sourceObject;

        // Reads in 16 KB chunks. The entire GIF is held in memory twice: once in the stream and
        // once in the copied array.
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
        return gifDecoder.a(byteBuffer, width, height, options);
    }


    /** Enforces disallowing GIF decoding if {@link GifOptions#DISABLE_ANIMATION} is set to true. */
    @Override
    public boolean b(Object sourceObject, r1.e_2 options) throws IOException {
        // Short-circuits: when animation is disabled, the stream header is never inspected.
        InputStream source = (InputStream) sourceObject;
        return
                !(Boolean) options.c(GifOptions.DISABLE_ANIMATION)
                        && ImageHeaderParserUtils.b(parsers, source, arrayPool)
                        == ImageHeaderParser.ImageType.GIF;
    }

}
