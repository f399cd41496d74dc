/*
 * Static helpers for a platform MediaParser. One advances parsing through an ExoPlayer input
 * reader adapter. The others each set a single parser parameter by its string key to the value the
 * caller passes.
 */
package unnamed;

import android.media.MediaParser;

import com.google.android.exoplayer2.source.mediaparser.InputReaderAdapterV30;

import java.io.IOException;
import java.util.ArrayList;

public abstract class MediaParserUtil {
    public static void advanceParser(MediaParser mediaParser, InputReaderAdapterV30 inputReaderAdapterV30) throws IOException {
        // advance reads through the adapter, and any IOException it throws is passed on to the
        // caller.
        mediaParser.advance(inputReaderAdapterV30);
    }

    public static void setCaptionOverride(MediaParser mediaParser, Boolean bool) {
        // Parameter keys are case-sensitive strings. The mediaParser and mediaparser spellings
        // used across these methods must be kept exactly as written.
        mediaParser.setParameter("android.media.mediaParser.overrideInBandCaptionDeclarations", bool);
    }

    public static void setCaptionFormats(MediaParser mediaParser, ArrayList arrayList) {
        // The list is passed as the parameter value exactly as given.
        mediaParser.setParameter("android.media.mediaParser.exposeCaptionFormats", arrayList);
    }

    public static void setEagerTrackType(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.eagerlyExposeTrackType", bool);
    }

    public static void setInBandCrypto(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.inBandCryptoInfo", bool);
    }

    public static void setSupplementalData(MediaParser mediaParser, Boolean bool) {
        mediaParser.setParameter("android.media.mediaparser.includeSupplementalData", bool);
    }
}
