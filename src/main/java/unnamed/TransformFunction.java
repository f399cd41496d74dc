/*
 * Guava Function that applies one of two transforms: kind 0 passes a Track to the stored
 * FragmentedMp4Extractor's modifyTrack, and any other kind escapes a String with the stored
 * Escaper. The target and input must have the types the kind expects, or apply throws
 * ClassCastException.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.escape.Escaper;

public final class TransformFunction implements Function {
    public final int kind;
    public final Object target;

    @Override
    public final Object apply(Object obj) {
        switch (kind) {
            case 0:
                return ((FragmentedMp4Extractor) target).modifyTrack((Track) obj);
            default:
                return ((Escaper) target).escape((String) obj);
        }
    }

    public TransformFunction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
