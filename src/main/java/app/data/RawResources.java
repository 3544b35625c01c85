/*
 * Opens a raw resource stream and passes it to the word repository's parser. expressionText only
 * labels the null-check failure message.
 */
package app.data;

import android.content.res.Resources;

import java.io.InputStream;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class RawResources {

    public static List parseRawResource(Resources resources, int resourceId, String expressionText, WordRepository wordRepository) {
        InputStream stream = resources.openRawResource(resourceId);
        Intrinsics.checkNotNullExpressionValue(stream, expressionText);
        return wordRepository.parseWords(stream);
    }

}
