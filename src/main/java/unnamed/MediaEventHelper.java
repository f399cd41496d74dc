/*
 * Static hooks with the shapes of ExoPlayer's media source load-started, completed, canceled and
 * error callbacks and its upstream-discarded and format-changed callbacks. Each takes the listener
 * first, followed by the event's own arguments. Every body is empty, so a call to any of them
 * neither touches the listener nor changes any state.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceEventListener;

import java.io.IOException;

public abstract class MediaEventHelper {

	public static void onLoadStarted(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData) {
	}

	public static void onLoadError(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData,
			IOException error,
			boolean wasCanceled) {}

	public static void onUpstreamDiscarded(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			MediaLoadData mediaLoadData) {}

	public static void onDownstreamFormatChanged(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			MediaLoadData mediaLoadData) {}

	public static void onLoadCompleted(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData) {}

	public static void onLoadCanceled(
			MediaSourceEventListener mediaSourceEventListener,
			int windowIndex,
			MediaSource.MediaPeriodId mediaPeriodId,
			LoadEventInfo loadEventInfo,
			MediaLoadData mediaLoadData) {}

}
