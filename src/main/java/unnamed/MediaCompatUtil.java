package unnamed;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.RemoteControlClient;
import android.os.Parcelable;
import android.transition.Transition;
import android.transition.TransitionValues;
import android.view.View;

public abstract class MediaCompatUtil {
    public static void premultiplyBitmap(Bitmap bitmap) {
        // Marks the bitmap's pixels as premultiplied by alpha.
        bitmap.setPremultiplied(true);
    }

    public static void addUserRatingKey(RemoteControlClient.MetadataEditor metadataEditor) {
        // The raw key 268435457 must stay equal to the key in putUserRatingObject.
        metadataEditor.addEditableKey(268435457);
    }

    public static void putMetadataObject(RemoteControlClient.MetadataEditor metadataEditor, Parcelable parcelable) {
        // Stores the Parcelable under raw key 101, a different key from the user rating.
        metadataEditor.putObject(101, parcelable);
    }

    public static void clearMetadataListener(RemoteControlClient remoteControlClient) {
        // Null clears any update listener.
        remoteControlClient.setMetadataUpdateListener(null);
    }

    public static void removeTransitionListener(Transition transition, Transition.TransitionListener transitionListener) {
        transition.removeListener(transitionListener);
    }

    public static void addTransitionTarget(Transition transition, View view) {
        transition.addTarget(view);
    }

    public static void setTransitionView(TransitionValues transitionValues, View view) {
        transitionValues.view = view;
    }

    /**
     * The three feature checks only read the given capabilities object.
     */
    public static boolean isAdaptivePlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback);
    }

    public static void putUserRatingObject(RemoteControlClient.MetadataEditor metadataEditor, Parcelable parcelable) {
        metadataEditor.putObject(268435457, parcelable);
    }

    public static boolean isTunneledPlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback);
    }

    public static boolean isSecurePlaybackSupported(MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback);
    }

}
