/*
 * Static helpers that each wrap one Android framework call: a non-blocking timestamped AudioTrack
 * write, placing a LayerDrawable layer, picking an AudioTrack's preferred output device, and
 * listing the AudioManager's output devices.
 */
package unnamed;

import android.graphics.drawable.LayerDrawable;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.view.Gravity;

import java.nio.ByteBuffer;

public abstract class AudioTrackHelper {
    public static int writeBuffer(AudioTrack at, ByteBuffer buffer, int size, long timestamp){
        // Writes without blocking, so fewer than size bytes may be written; the
        // return value gives the count.
        return at.write(buffer, size, AudioTrack.WRITE_NON_BLOCKING, timestamp);
    }
    public static void centerLayer(LayerDrawable layerDrawable){
        // Both layer helpers act only on index 1, which is the drawable's second layer.
        layerDrawable.setLayerGravity(1,Gravity.CENTER);
    }
    public static void sizeLayer(LayerDrawable layerDrawable, int width, int height){
        layerDrawable.setLayerSize(1,width,height);
    }
    public static void routeToDevice(AudioTrack at, AudioDeviceInfo audioDeviceInfo){
        at.setPreferredDevice(audioDeviceInfo);
    }
    public static AudioDeviceInfo[] getOutputDevices(AudioManager am){
        // GET_DEVICES_OUTPUTS limits the result to output devices and leaves input devices out.
        return am.getDevices(AudioManager.GET_DEVICES_OUTPUTS);
    }
}
