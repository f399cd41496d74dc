/*
 * Base for a coroutine that also acts as its own job. The constructor attaches it under the job
 * found in the given context and stores that context with itself added. startCoroutine launches a
 * block according to a 1-based start mode. The block's outcome comes back through resumeWith,
 * which wraps a failure in Cancelled and hands it to tryComplete. onResult then passes the final
 * state to onCancelled for a Cancelled value or to onSuccess otherwise, and subclasses override
 * both.
 */
package unnamed;

public abstract class CoroutineBase extends JobBase implements Continuation, ScopeOwner {
    public final CoroutineContext context;

    public void onCancelled(boolean handled, Throwable cause) {
    }

    public void onSuccess(Object value) {
    }

    @Override
    public final CoroutineContext getContext() {
        return this.context;
    }

    @Override
    public final void resumeWith(Object p0) {
        Object cancelled;
        Throwable throwable;

        throwable = ResultUtils.exceptionOrNull(p0);
        if (throwable != null) {
            cancelled = new Cancelled(false, throwable);
        } else {
            cancelled = p0;
        }
        Object result = tryComplete(cancelled);
        // When tryComplete reports WAITING_CHILDREN, this call returns without running
        // afterCompletion.
        if (result == CoroutineSupport.WAITING_CHILDREN) {
            return;
        }
        afterCompletion(result);
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.context;
    }

    @Override
    public final String cancellationMessage() {
        return getClass().getSimpleName().concat(" was cancelled");
    }

    @Override
    public final void onResult(final Object o) {
        if (o instanceof Cancelled) {
            final Cancelled cancelled = (Cancelled) o;
            final Throwable cause = cancelled.cause;
            this.onCancelled(cancelled.isHandled(), cause);
        }
        else {
            this.onSuccess(o);
        }
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    public final void startCoroutine(final int n, final CoroutineBase coroutineBase, final TwoArgFunction block) {
        // n == 0 throws, because throw null raises a NullPointerException.
        if (n == 0) {
            throw null;
        }
        // Start modes are 1-based: default, lazy, atomic, undispatched
        final int mode = n - 1;
        final Unit unit = Unit.INSTANCE;
        // n == 2 passes every branch and returns without running the block.
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        // Values above 4 or below 0 end up here.
                        throw new CoroutineException();
                    }
                    Object o;
                    try {
                        final CoroutineContext context = this.context;
                        // Puts this context on the current thread for the block; the finally
                        // restores the previous context even if the block throws.
                        final Object previous = Checks.updateThreadContext(context, null);
                        try {
                            CoroutineSupport.checkFunctionArity(2, block);
                            o = block.invoke(coroutineBase, this);
                        } finally {
                            Checks.restoreThreadContext(context, previous);
                        }
                    } catch (Throwable e) {
                        this.resumeWith(CoroutineSupport.createFailure(e));
                        return;
                    }
                    // A block that suspended completes later through its own resumeWith; any other
                    // value completes the coroutine now.
                    if (o != SuspendMarker.COROUTINE_SUSPENDED) {
                        this.resumeWith(o);
                    }
                } else {
                    // n == 3 resumes the intercepted continuation directly, with no cancellable
                    // wrapper.
                    CoroutineSupport.intercepted(CoroutineSupport.createUnintercepted(coroutineBase, this, block)).resumeWith(unit);
                }
            }
        } else {
            try {
                // n == 1 resumes in cancellable form. A throw is first recorded as a failed result
                // and then rethrown to the caller.
                Checks.resumeCancellableWith(CoroutineSupport.intercepted(CoroutineSupport.createUnintercepted(coroutineBase, this, block)), unit, null);
            } catch (Throwable e) {
                this.resumeWith(CoroutineSupport.createFailure(e));
                throw e;
            }
        }
    }

    @Override
    public final void handleException(final CoroutineException exception) {
        Checks.handleCoroutineException(this.context, exception);
    }

    @Override
    public final String nameString() {
        return super.nameString();
    }

    public CoroutineBase(final CoroutineContext context, final boolean b) {
        super(b);
        this.attachParent((ObserverBase) context.get(JobKey.KEY));
        // Stores the incoming context with this object added, so code running under it sees this
        // coroutine in place of the parent read above.
        this.context = context.plus(this);
    }
}
