package unnamed;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class TrackOutputUtil {
    public static void writeSample(TrackOutput trackOutput, ParsableByteArray parsableByteArray, int i) {
        // Both helpers pass 0 as the sample data part argument.
        trackOutput.sampleData(parsableByteArray, i, 0);
    }

    public static int readSample(TrackOutput trackOutput, DataReader dataReader, int i, boolean z) {
        // Returns the reader's result; z is passed through as the end-of-input flag.
        return trackOutput.sampleData(dataReader, i, z, 0);
    }
}
