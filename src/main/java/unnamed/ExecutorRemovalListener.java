/*
 * Sends each cache removal notification, together with the stored executor and delegate listener,
 * to RemovalListeners.A.
 */
package unnamed;

import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalListeners;
import com.google.common.cache.RemovalNotification;

import java.util.concurrent.Executor;

public final class ExecutorRemovalListener implements RemovalListener {
  public final Executor executor;
  public final RemovalListener delegate;

  public ExecutorRemovalListener(RemovalListener delegate, Executor executor) {
    this.executor = executor;
      this.delegate = delegate;
  }

  public final void onRemoval(final RemovalNotification notification) {
      RemovalListeners.A(executor, delegate, notification);
  }
}
