/*
 * Returns the Random held in a RandomThreadLocal. It is checked non-null with Checks.checkNotNull
 * before the cast.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
   public final RandomThreadLocal storage = new RandomThreadLocal();

   @Override
   public final Random getRandom() {
      Object random = this.storage.get();

      Checks.checkNotNull(random, "implStorage.get()");
      return (Random)random;
   }
}
