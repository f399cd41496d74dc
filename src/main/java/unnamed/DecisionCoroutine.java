/*
 * Coordinates a race between the caller asking for a result and the continuation being resumed,
 * using one atomic decision field so only the first of the two wins. If getResult gets there
 * first, it moves the field from undecided to suspended and returns the suspension marker. If
 * resumeWithValue gets there first, it moves the field to resumed and returns without dispatching,
 * leaving the outcome for getResult to read from getState. If the resume comes second, it
 * dispatches the value to the intercepted continuation instead.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class DecisionCoroutine extends ScopedCoroutineBase {
    // 0 = undecided, 1 = suspended, 2 = resumed
    private volatile int _decision = 0;
    /**
     * The updater gives compare-and-set on _decision without a separate atomic object; it needs
     * the field to be a volatile int, as it is.
     */
    public static final AtomicIntegerFieldUpdater decisionUpdater = AtomicIntegerFieldUpdater.newUpdater(DecisionCoroutine.class, "_decision");

    public DecisionCoroutine(Continuation continuation, CoroutineContext context) {
        super(continuation, context);
    }

    public final Object getResult() {
        try {
            boolean suspend;
            // Loops because a failed compare-and-set means resumeWithValue changed the field
            // meanwhile; the re-read then sees 2 and falls through to read the state.
            while (true) {
                int decision = this._decision;
                suspend = false;
                if (decision != 0) {
                    if (decision != 2) {
                        // Seeing 1 means an earlier getResult already suspended; a second call is
                        // not allowed.
                        throw new IllegalStateException("Already suspended");
                    }
                    break;
                }
                if (decisionUpdater.compareAndSet(this, 0, 1)) {
                    suspend = true;
                    break;
                }
            }
            if (suspend) {
                return SuspendState.COROUTINE_SUSPENDED;
            }
            Object state = getState();
            StateBox box;
            if (state instanceof StateBox) {
                box = (StateBox) state;
            } else {
                box = null;
            }
            // A boxed incomplete state is unwrapped, so the caller gets the inner state rather
            // than the box.
            if (box != null) {
                IncompleteState inner = box.state;
                if (inner != null) {
                    state = inner;
                }
            }
            // A failed outcome is rethrown to the caller rather than returned as a value.
            if (state instanceof FailedState) {
                throw ((FailedState) state).cause;
            }
            return state;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void resumeWithValue(Object obj) {
        boolean resumedFirst;
        do {
            int decision = this._decision;
            resumedFirst = true;
            if (decision != 0) {
                if (decision != 1) {
                    throw new IllegalStateException("Already resumed");
                }
                resumedFirst = false;
                break;
            }
        } while (!decisionUpdater.compareAndSet(this, 0, 2));
        // True means the switch from 0 to 2 succeeded before getResult ran, so getResult will read
        // the outcome directly and nothing needs dispatching.
        if (resumedFirst) {
            return;
        }
        // Reached only when the decision was already 1, so the result has to be delivered through
        // the intercepted continuation.
        RuntimeHelpers.resumeDispatched(ContinuationUtils.intercepted(super.continuation), RuntimeHelpers.toResult(obj), null);
    }

    @Override
    public final void dispatchResume(Object obj) {
        resumeWithValue(obj);
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
