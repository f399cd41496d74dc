/*
 * Static helpers that feed sample bytes into an ExoPlayer TrackOutput, either from a parsable byte
 * array or from a data reader. Both always write to the main sample data part, 0.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputUtil {
    public static void writeSample(TrackOutput trackOutput, ParsableByteArray data, int length) {
        // Passes length to sampleData as the number of bytes to take from data.
        trackOutput.sampleData(data, length, 0);
    }

    public static int readSample(TrackOutput trackOutput, DataReader dataReader, int length, boolean allowEndOfInput) {
        // Returns the reader's result; allowEndOfInput is passed through as the end-of-input flag.
        return trackOutput.sampleData(dataReader, length, allowEndOfInput, 0);
    }
}
