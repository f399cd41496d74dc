package unnamed;

import com.google.android.exoplayer2.upstream.CmcdConfiguration;
import com.google.common.collect.ImmutableMap;

public abstract class CmcdDefaults {
   public static int defaultIntValue(CmcdConfiguration.RequestConfig config, int value) {
      return -2147483647;
   }

   public static ImmutableMap defaultCustomData(CmcdConfiguration.RequestConfig config) {
      return ImmutableMap.of();
   }

   public static boolean isKeyEnabled(CmcdConfiguration.RequestConfig config, String key) {
      return true;
   }
}
