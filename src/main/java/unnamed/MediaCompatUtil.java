/*
 * Static wrappers that each forward their arguments to one platform method, often with a fixed
 * constant. They cover bitmap premultiplication, RemoteControlClient rating metadata, transition
 * listeners, targets and values, and codec capability checks. None of them keeps state.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaMetadataEditor;
import android.media.RemoteControlClient;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;

public abstract class MediaCompatUtil {
    public static void premultiplyBitmap(Bitmap bitmap) {
        // Marks the bitmap's pixels as already multiplied by alpha, and drawing then treats them
        // that way.
        bitmap.setPremultiplied(true);
    }

    public static void addUserRatingKey(RemoteControlClient.MetadataEditor metadataEditor) {
        // Makes the user-rating key editable, so rating changes from a remote control can come
        // back through the client's metadata update listener.
        metadataEditor.addEditableKey(MediaMetadataEditor.RATING_KEY_BY_USER);
    }

    public static void putOthersRatingObject(RemoteControlClient.MetadataEditor metadataEditor, Parcelable parcelable) {
        // Stores the rating under the others key. Like the other editor puts, it reaches the
        // client only when the editor is applied.
        metadataEditor.putObject(MediaMetadataEditor.RATING_KEY_BY_OTHERS, parcelable);
    }

    public static void clearMetadataListener(RemoteControlClient remoteControlClient) {
        // Passing null removes the update listener, so later remote edits are no longer reported.
        remoteControlClient.setMetadataUpdateListener(null);
    }

    public static void removeTransitionListener(Transition transition, Transition.TransitionListener transitionListener) {
        transition.removeListener(transitionListener);
    }

    public static void addTransitionTarget(Transition transition, View view) {
        transition.addTarget(view);
    }

    public static void setTransitionView(TransitionValues transitionValues, View view) {
        // Writes the public view field of the transition values directly.
        transitionValues.view = view;
    }

    public static boolean isAdaptivePlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        // Each of the three feature checks asks the codec capabilities about one named feature and
        // returns the answer unchanged.
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
    }

    public static void putUserRatingObject(RemoteControlClient.MetadataEditor metadataEditor, Parcelable parcelable) {
        // Same as the others-rating put, but under the user key.
        metadataEditor.putObject(MediaMetadataEditor.RATING_KEY_BY_USER, parcelable);
    }

    public static boolean isTunneledPlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
    }

    public static boolean isSecurePlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }

}
