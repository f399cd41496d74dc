package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.cache.ContentMetadata;

/** Utility methods for reading values stored in a {@link ContentMetadata}. */
public abstract class CacheMetadata {

    /**
     * Returns the redirected uri or {@code null} if the "exo_redir" key is not set.
     */
    public static Uri getRedirectUri(ContentMetadata metadata) {
        // Stored as a string and parsed only when present.
        String rawUri = metadata.get("exo_redir", (String) null);
        return rawUri != null ? Uri.parse(rawUri) : null;
    }

    /**
     * Returns the content length or -1 if the "exo_len" key is not set.
     */
    public static long getContentLength(ContentMetadata metadata) {
        // -1 stands for an unknown length.
        return metadata.get("exo_len", -1L);
    }
}
