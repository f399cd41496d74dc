/*
 * Resumes a stored continuation when run, with its thread context switched to the continuation's
 * context during the resume and restored afterwards. getState supplies the outcome: a
 * CompletedExceptionally state resumes with its cause, and any other state resumes through
 * getSuccessfulResult. In modes 1 and 2, a job that is no longer active first has
 * cancelCompletedResult called and then is resumed with the cancellation. Errors thrown during the
 * dispatch itself go through handleFatalException, wrapped in a CoroutinesInternalError.
 */
package unnamed;

import java.util.concurrent.CancellationException;

/**
 * A task that resumes a continuation with its successful result, its failure
 * or, if the job of the continuation is no longer active, its cancellation.
 */
public abstract class DispatchedTask extends TaskImpl {

    /** The mode of resumption; modes 1 and 2 honour the cancellation of the job. */
    public int resumeMode;

    /**
     * The base task gets 0L and the default task context; only resumeMode varies between
     * instances.
     */
    public DispatchedTask(int resumeMode) {
        super(0L, TaskContexts.DEFAULT);
        this.resumeMode = resumeMode;
    }

    /**
     * Reports an exception thrown by the dispatch machinery itself.
     */
    public final void handleFatalException(Throwable exception, Throwable finallyException) {
        // Both arguments null means nothing failed, which is the normal path at the end of run.
        if (exception == null && finallyException == null) {
            return;
        }
        // When both arguments are set, the first is reported with the second attached as
        // suppressed, so neither is lost.
        if (exception != null && finallyException != null) {
            CoroutineUtils.addSuppressed(exception, finallyException);
        }
        // When only the second argument is set, it becomes the reported exception.
        if (exception == null) {
            exception = finallyException;
        }
        String message = "Fatal exception in coroutines machinery for " + this
                + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
        Checks.checkNotNull(exception);
        CoroutinesInternalError reason = new CoroutinesInternalError(message, exception);
        Checks.handleCoroutineException(getContinuation().getContext(), reason);
    }

    @Override
    public final void run() {
        // Stays the unit value unless the final check of the task context throws, in which case it
        // becomes a failure that carries that throwable.
        Object result = UnitValue.INSTANCE;
        Object task = taskContext;
        try {
            DispatchedContinuation delegate = (DispatchedContinuation) getContinuation();
            Coroutine continuation = delegate.continuation;
            Object contextState = delegate.contextState;
            ExecutionContext context = continuation.getContext();
            // The previous context is kept in oldValue so that the finally block can restore it
            // whatever the resume does.
            Object oldValue = Checks.updateThreadContext(context, contextState);
            ThreadContextHolder holder;
            if (oldValue != Checks.NO_THREAD_CONTEXT) {
                holder = CoroutineUtils.prepareCompletion(continuation, context, oldValue);
            } else {
                holder = null;
            }
            try {
                ExecutionContext currentContext = continuation.getContext();
                Object state = getState();
                Throwable exception = getExceptionalResult(state);
                Job job;
                // The job is looked up only for a successful state in modes 1 or 2; in other
                // modes, or on failure, the result is delivered even if the job was cancelled.
                if (exception == null && (resumeMode == 1 || resumeMode == 2)) {
                    job = (Job) currentContext.get(Jobs.KEY);
                } else {
                    job = null;
                }
                // A job that is no longer active wins over a successful result:
                // cancelCompletedResult runs before the continuation is resumed with the
                // cancellation.
                if (job != null && !job.isActive()) {
                    CancellationException cause = ((JobImpl) job).getCancellationException();
                    cancelCompletedResult(state, cause);
                    continuation.resumeWith(CoroutineUtils.createFailure(cause));
                } else if (exception != null) {
                    continuation.resumeWith(CoroutineUtils.createFailure(exception));
                } else {
                    continuation.resumeWith(getSuccessfulResult(state));
                }
            } finally {
                // The context is restored unless a holder exists and clearThreadContext returns
                // false.
                if (holder == null || holder.clearThreadContext()) {
                    Checks.restoreThreadContext(context, oldValue);
                }
            }
        } catch (Throwable e) {
            // the task context needs no clean-up; only its presence is checked
            try {
                task.getClass();
            } catch (Throwable e1) {
                result = CoroutineUtils.createFailure(e1);
            }
            // The dispatch error is reported together with any error from the task-context check,
            // and run then ends.
            handleFatalException(e, ResultUtils.exceptionOrNull(result));
            return;
        }
        try {
            task.getClass();
        } catch (Throwable e) {
            result = CoroutineUtils.createFailure(e);
        }
        // On the normal path this passes null for the first argument, so only a failing
        // task-context check is reported.
        handleFatalException(null, ResultUtils.exceptionOrNull(result));
    }

    /** Returns the continuation to resume. */
    public abstract Coroutine getContinuation();

    /**
     * The default returns the state unchanged; subclasses may override it to unwrap the state.
     */
    public Object getSuccessfulResult(Object state) {
        return state;
    }

    /** Returns the state to resume the continuation with. */
    public abstract Object getState();

    /** Called when the job was cancelled before the result could be delivered. */
    public abstract void cancelCompletedResult(Object state, CancellationException cause);

    /**
     * Only a CompletedExceptionally state counts as a failure; any other state, null included,
     * gives null and is treated as success.
     */
    public Throwable getExceptionalResult(Object state) {
        CompletedExceptionally failure;
        if (state instanceof CompletedExceptionally) {
            failure = (CompletedExceptionally) state;
        } else {
            failure = null;
        }
        return failure != null ? failure.cause : null;
    }
}
