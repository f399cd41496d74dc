/*
 * Guava Function whose behaviour is fixed at construction by kind. It applies one of five
 * conversions to the input, first casting the input to the type that conversion expects.
 */
package unnamed;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.TreeBasedTable;
import com.google.common.net.MediaType;

import java.util.Collection;
import java.util.Map;

public final class TypeSwitchFunction implements Function {
    public final int kind;

    public TypeSwitchFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object obj) {
        // Value 0 passes a Track to Mp4Extractor.a, 1 turns a Bundleable into a Bundle, and 2
        // passes a Map to TreeBasedTable.a. Value 3 copies a Collection into an ImmutableMultiset,
        // and any other value passes a String to MediaType.a. An input of the wrong type throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return Mp4Extractor.a((Track) obj);
            case 1:
                return ((Bundleable) obj).toBundle();
            case 2:
                return TreeBasedTable.a((Map) obj);
            case 3:
                return ImmutableMultiset.copyOf((Collection) obj);
            default:
                return MediaType.a((String) obj);
        }
    }
}
