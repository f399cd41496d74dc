/*
 * Exposes the shared default factory and provider singletons as static constants.
 */
package unnamed;

public abstract class Defaults {
   public static final SharedConfig defaultFactory = SharedConfig.INSTANCE;
   public static final SharedProvider defaultProvider;

   static {
      int version = BuildConfig.VERSION;
      defaultProvider = SharedProvider.INSTANCE;
   }
}
