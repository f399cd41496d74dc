/*
 * Two helpers each set one option on the given ImageDecoder in place. One selects the software
 * allocator, so decoded bitmaps aren't hardware-backed. The other selects the default memory-size
 * policy.
 */
package unnamed;

import android.graphics.ImageDecoder;

public abstract class ImageDecoderOptionsKt {
    public static void useSoftwareAllocator(ImageDecoder imageDecoder) {
        imageDecoder.setAllocator(ImageDecoder.ALLOCATOR_SOFTWARE);
    }

    public static void useDefaultMemoryPolicy(ImageDecoder imageDecoder) {
        imageDecoder.setMemorySizePolicy(ImageDecoder.MEMORY_POLICY_DEFAULT);
    }
}
