/*
 * Four static hooks take an AdsLoader.EventListener and, for the state-update and load-error
 * cases, the matching ad data. Every body is empty, so a call to any of them returns at once and
 * leaves the listener and its arguments untouched.
 */
package unnamed;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.AdsMediaSource;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class AdsEventsKt {
    public static void onAdPlaybackStarted(AdsLoader.EventListener listener) {
    }

    public static void onAdPlaybackStateUpdated(AdsLoader.EventListener listener, AdPlaybackState state) {
    }

    public static void onAdLoadError(AdsLoader.EventListener listener, AdsMediaSource.AdLoadException adLoadException, DataSpec dataSpec) {
    }

    public static void onAdLoaded(AdsLoader.EventListener listener) {
    }
}
