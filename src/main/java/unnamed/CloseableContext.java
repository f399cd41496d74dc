/*
 * Class loading passes ContextBase.Key to Checks.checkNotNullParameter under the name "baseKey";
 * the class declares nothing else.
 */
package unnamed;

import java.io.Closeable;

public abstract class CloseableContext extends ContextBase implements Closeable {
    static {
        Checks.checkNotNullParameter(ContextBase.Key, "baseKey");
    }
}
