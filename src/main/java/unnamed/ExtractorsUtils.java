/*
 * Static helpers for getting media extractors: createExtractors ignores the URI and response
 * headers and asks the factory for its default set, and emptyExtractors returns a new zero-length
 * array.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;

import java.util.List;
import java.util.Map;

public abstract class ExtractorsUtils {
    public static Extractor[] createExtractors(ExtractorsFactory extractorsFactory, Uri uri, Map<String, List<String>> responseHeaders) {
        return extractorsFactory.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
