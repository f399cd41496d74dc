/*
 * Always returns an empty, immutable list of stream keys and ignores both arguments.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaPeriod;

import java.util.Collections;
import java.util.List;

public abstract class MediaPeriodUtil {
    public static List getStreamKeys(MediaPeriod mediaPeriod, List trackSelections) {
        return Collections.emptyList();
    }
}
