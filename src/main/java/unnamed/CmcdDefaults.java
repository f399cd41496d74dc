/*
 * Fixed CMCD defaults that ignore their arguments: no requested maximum throughput
 * (C.RATE_UNSET_INT), an empty custom-data map, and every key reported as enabled.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

public abstract class CmcdDefaults {
   public static int defaultRequestedMaximumThroughputKbps(CmcdConfiguration.RequestConfig config, int throughputKbps) {
      return C.RATE_UNSET_INT;
   }

   public static ImmutableMap defaultCustomData(CmcdConfiguration.RequestConfig config) {
      return ImmutableMap.of();
   }

   public static boolean isKeyEnabled(CmcdConfiguration.RequestConfig config, String key) {
      return true;
   }
}
