/*
 * Static one-line wrappers over ContentResolver and android.transition calls, covering a read-only
 * file open with cancellation support and the setup of transitions and transition sets.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.ContentResolver;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.transition.Transition;
import android.transition.TransitionSet;

import java.io.FileNotFoundException;

public abstract class TransitionUtils {
    public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, CancellationSignal cancellationSignal)
            throws FileNotFoundException {
        // Mode "r" opens read-only; the signal lets the caller cancel a slow open, and
        // FileNotFoundException is passed on to the caller.
        return contentResolver.openFileDescriptor(uri, "r", cancellationSignal);
    }

    public static void setDuration(Transition transition, long durationMs) {
        // Transition durations are in milliseconds.
        transition.setDuration(durationMs);
    }

    public static void setInterpolator(Transition transition, TimeInterpolator timeInterpolator) {
        transition.setInterpolator(timeInterpolator);
    }

    public static void addListener(Transition transition, Transition.TransitionListener transitionListener) {
        // Listeners are added, not replaced, so repeated calls stack them on the transition.
        transition.addListener(transitionListener);
    }

    public static void addTransition(TransitionSet transitionSet, Transition transition) {
        transitionSet.addTransition(transition);
    }

    public static void removeTransition(TransitionSet transitionSet, Transition transition) {
        transitionSet.removeTransition(transition);
    }
}
