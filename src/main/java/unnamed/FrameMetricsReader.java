package unnamed;

import android.view.FrameMetrics;

public abstract class FrameMetricsReader {
   public static long getTotalDuration(FrameMetrics metrics) {
      return metrics.getMetric(8);
   }

   public static long getInputHandlingDuration(FrameMetrics metrics) {
      return metrics.getMetric(1);
   }

   public static long getLayoutMeasureDuration(FrameMetrics metrics) {
      return metrics.getMetric(3);
   }

   public static long getDrawDuration(FrameMetrics metrics) {
      return metrics.getMetric(4);
   }

   public static long getSyncDuration(FrameMetrics metrics) {
      return metrics.getMetric(5);
   }

   public static long getSwapBuffersDuration(FrameMetrics metrics) {
      return metrics.getMetric(7);
   }

   public static long getCommandIssueDuration(FrameMetrics metrics) {
      return metrics.getMetric(6);
   }

   public static long getUnknownDelayDuration(FrameMetrics metrics) {
      return metrics.getMetric(0);
   }

   public static long getAnimationDuration(FrameMetrics metrics) {
      return metrics.getMetric(2);
   }
}
