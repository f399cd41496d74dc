/*
 * Defers a SimpleBasePlayer state computation behind a Guava Supplier. The state, one argument and
 * a mode are stored, and each get call passes the state and the argument to the static
 * SimpleBasePlayer method that the mode picks.
 */
package unnamed;

import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.util.Size;
import com.google.common.base.Supplier;

public final class PlayerStateSupplier implements Supplier {
  public final int mode;
  
  public final SimpleBasePlayer.State state;
  
  public final Object argument;
  
  public PlayerStateSupplier(SimpleBasePlayer.State state, Object argument, int mode) {
    this.mode = mode;
    this.state = state;
    this.argument = argument;
  }
  
  @Override
  public final Object get() {
    SimpleBasePlayer.State state = this.state;
    Object argument = this.argument;
    // Modes 0 to 4 expect track selection parameters, a SurfaceView, a Size, a SurfaceHolder and
    // playback parameters, in that order. Any other mode treats the argument as MediaMetadata, and
    // a mismatched argument throws here rather than at construction.
    switch (mode) {
      case 0:
        return SimpleBasePlayer.V(state, (TrackSelectionParameters)argument);
      case 1:
        return SimpleBasePlayer.b(state, (SurfaceView)argument);
      case 2:
        return SimpleBasePlayer.D(state, (Size)argument);
      case 3:
        return SimpleBasePlayer.x(state, (SurfaceHolder)argument);
      case 4:
        return SimpleBasePlayer.U(state, (PlaybackParameters)argument);
    } 
    return SimpleBasePlayer.W(state, (MediaMetadata)argument);
  }
}
