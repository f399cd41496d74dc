/*
 * Picks the artwork source from media metadata. Embedded bytes take priority over a URI, and with
 * neither the method returns null instead of a future, so callers must check for null.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.util.BitmapLoader;
import com.google.common.util.concurrent.ListenableFuture;

public abstract class ArtworkLoaderUtil {
    public static ListenableFuture loadArtwork(BitmapLoader bitmapLoader, MediaMetadata mediaMetadata) {
        byte[] artworkData = mediaMetadata.artworkData;
        if (artworkData != null) {
            return bitmapLoader.decodeBitmap(artworkData);
        }
        Uri artworkUri = mediaMetadata.artworkUri;
        return artworkUri != null ? bitmapLoader.loadBitmap(artworkUri) : null;
    }
}
