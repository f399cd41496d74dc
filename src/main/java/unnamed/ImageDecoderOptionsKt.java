package unnamed;

import android.graphics.ImageDecoder;

/**
 * Thin wrappers that pass fixed integer constants straight to the decoder.
 */
public abstract class ImageDecoderOptionsKt {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(1);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(1);
    }
}
