// Stand-in for libVLC on the JVM: the native engine cannot load there, so this plain Java class
// takes its place for the app's compilation and for Robolectric runs.
package org.videolan.libvlc.interfaces;

/** An event sent to a player's listener; {@link #type} is the libVLC event number. */
public abstract class AbstractVLCEvent {
    public final int type;

    public AbstractVLCEvent(int type) {
        this.type = type;
    }
}
