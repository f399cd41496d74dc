/*
 * Forwards network-type changes from NetworkTypeObserver to a bandwidth meter. Kind 0 expects a
 * DefaultBandwidthMeter target, and any other kind expects an ExperimentalBandwidthMeter. Each is
 * handled by that class's static a.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.experimental.ExperimentalBandwidthMeter;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
   public final int kind;
   public final Object target;

   public NetworkTypeListener(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final void onNetworkTypeChanged(int networkType) {
      int kind = this.kind;
      Object target = this.target;
      switch(kind) {
      case 0:
         // A target of the other meter type throws ClassCastException at this cast.
         DefaultBandwidthMeter.a((DefaultBandwidthMeter)target, networkType);
         break;
      default:
         ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter)target, networkType);
      }

   }
}
