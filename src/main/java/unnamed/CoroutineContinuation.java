/*
 * Coroutine that hands its final result to a stored completion continuation. dispatchResume
 * resumes the intercepted completion as a cancellable resume, while resumeWithValue resumes it
 * directly. Both first pass the raw result through recoverResult. The completion is also exposed
 * as the caller frame.
 */
package unnamed;

public class CoroutineContinuation extends AbstractCoroutine implements CoroutineStackFrame {

    public final Continuation completion;

    public CoroutineContinuation(Continuation completion, CoroutineContext coroutineContext) {
        super(coroutineContext, true);
        this.completion = completion;
    }

    @Override
    public void dispatchResume(Object result) {
        KotlinIntrinsics.resumeCancellableWith(StdlibHelpers.intercepted(completion), KotlinIntrinsics.recoverResult(result), null);
    }

    @Override
    public void resumeWithValue(Object result) {
        completion.resumeWith(KotlinIntrinsics.recoverResult(result));
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        // Returns null when the completion is not itself a stack frame, which ends the frame chain
        // there.
        Continuation continuation = completion;
        if (continuation instanceof CoroutineStackFrame) {
            return (CoroutineStackFrame) continuation;
        } else {
            return null;
        }
    }

    @Override
    public final boolean isDirectResume() {
        return true;
    }
}
