/*
 * Each static method reads one stage duration of a rendered frame through FrameMetrics.getMetric.
 * The platform reports these values in nanoseconds. Callers choose the stage by method instead of
 * passing a metric constant.
 */
package unnamed;

import android.view.FrameMetrics;

public abstract class FrameMetricsReader {
   public static long getTotalDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.TOTAL_DURATION);
   }

   public static long getInputHandlingDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.INPUT_HANDLING_DURATION);
   }

   public static long getLayoutMeasureDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.LAYOUT_MEASURE_DURATION);
   }

   public static long getDrawDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.DRAW_DURATION);
   }

   public static long getSyncDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.SYNC_DURATION);
   }

   public static long getSwapBuffersDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.SWAP_BUFFERS_DURATION);
   }

   public static long getCommandIssueDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.COMMAND_ISSUE_DURATION);
   }

   /**
    * The duration the platform could not attribute to any of the named stages.
    */
   public static long getUnknownDelayDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
   }

   public static long getAnimationDuration(FrameMetrics metrics) {
      return metrics.getMetric(FrameMetrics.ANIMATION_DURATION);
   }
}
