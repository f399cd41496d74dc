/*
 * Factories for SimpleBasePlayer position suppliers. One extrapolates from a start position at a
 * given speed using elapsed real time since creation. The other returns a fixed position through
 * PositionEvictionAdapter.
 */
package unnamed;

import android.os.SystemClock;

import com.google.android.exoplayer2.SimpleBasePlayer;

public abstract class PositionSuppliers {
   static {
      SimpleBasePlayer.PositionSupplier zero = SimpleBasePlayer.PositionSupplier.ZERO;
   }

   public static SimpleBasePlayer.PositionSupplier extrapolating(long position, float speed) {
      // Captured once, so every later read measures time from when the supplier was created.
      long startTime = SystemClock.elapsedRealtime();
      return () -> {
         // For example, position 1000 and speed 2.0 read 500 ms later give 2000.
         return position + (long)((float)(SystemClock.elapsedRealtime() - startTime) * speed);
      };
   }

   public static SimpleBasePlayer.PositionSupplier constant(long position) {
      return new PositionEvictionAdapter(position);
   }

   public static long identity(long value) {
      return value;
   }
}
