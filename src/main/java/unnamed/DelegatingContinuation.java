/*
 * Runs a coroutine that fronts a Continuation_ delegate: awaitResult, isSettled, trySend, attach,
 * tryCancel and tryResume all forward to it unchanged. The coroutine's own lifecycle drives the
 * delegate. Cancelling the coroutine cancels the delegate too, a successful completion calls the
 * delegate's tryCancel with a null cause, and onCancelled hands the failure cause to that same
 * method. isActive reports the coroutine's own state, not the delegate's.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class DelegatingContinuation
extends CoroutineBase
implements ChildJob,
Continuation_ {
    public final Continuation_ delegate;

    public DelegatingContinuation(CoroutineContext coroutineContext, ChannelOwner channelOwner) {
        super(coroutineContext, true);
        this.delegate = channelOwner;
    }

    @Override
    public final void cancel(CancellationException cancellationException) {
        Object object = this.currentState();
        // Nothing to do when the job is already cancelled.
        if (!(object instanceof Cancelled || object instanceof Incomplete && ((Incomplete)object).isCancelling())) {
            // Without a given exception, a JobCancellation built from cancellationMessage() and
            // this job becomes the cause.
            this.cancelInternal(cancellationException == null ? new JobCancellation(this.cancellationMessage(), null, this) : cancellationException);
        }
    }

    @Override
    public final void onCancelled(boolean handled, Throwable throwable) {
        // If the delegate does not accept the cause and handled is false, the throwable goes to the
        // context's exception handling instead of being dropped.
        if (!this.delegate.tryCancel(throwable) && !handled) {
            Checks.handleException(super.context, throwable);
        }
    }

    @Override
    public final void onSuccess(Object object) {
        // The result value is not passed on; the delegate only sees a null cause.
        this.delegate.tryCancel(null);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The delegate is cancelled before the coroutine's own cancellation starts.
        this.delegate.cancel(cancellationException);
        this.cancelCoroutine(cancellationException);
    }

    @Override
    public final Object awaitResult(Continuation continuation) {
        return this.delegate.awaitResult(continuation);
    }

    @Override
    public final boolean isSettled() {
        return this.delegate.isSettled();
    }

    @Override
    public final Object trySend(Object object) {
        return this.delegate.trySend(object);
    }

    @Override
    public final void attach(SwitchFunction switchFunction) {
        this.delegate.attach(switchFunction);
    }

    @Override
    public final boolean tryCancel(Throwable throwable) {
        return this.delegate.tryCancel(throwable);
    }

    @Override
    public final Object tryResume(Object object, Continuation continuation) {
        return this.delegate.tryResume(object, continuation);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }
}
