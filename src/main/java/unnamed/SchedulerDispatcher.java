/*
 * Coroutine dispatcher base that owns one ThreadPoolScheduler named DefaultDispatcher. Every task
 * is sent to that scheduler with the DEFAULT task context. dispatch and dispatchYield differ only
 * in the last flag they pass to enqueue.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public abstract class SchedulerDispatcher extends CloseableContext {
    public final ThreadPoolScheduler scheduler;

    public SchedulerDispatcher(int i, int i2, long j) {
        // The three constructor numbers are passed to the scheduler unchanged and in the same
        // order.
        this.scheduler = new ThreadPoolScheduler(i, i2, j, "DefaultDispatcher");
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        AtomicLongFieldUpdater atomicLongFieldUpdater = ThreadPoolScheduler.updater;
        TaskContext taskContext = TaskContexts.DEFAULT;
        scheduler.enqueue(runnable, taskContext, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext coroutineContext, Runnable runnable) {
        AtomicLongFieldUpdater atomicLongFieldUpdater = ThreadPoolScheduler.updater;
        TaskContext taskContext = TaskContexts.DEFAULT;
        // The yield path passes true as the third enqueue argument, while plain dispatch passes
        // false.
        scheduler.enqueue(runnable, taskContext, true);
    }
}
