package unnamed;

/**
 * A paused computation, carried on once resumeWith delivers its result.
 */
public interface Continuation {
    /**
     * Returns the context associated with this continuation.
     */
    CoroutineContext getContext();

    /**
     * Resumes the paused continuation with a result.
     *
     * @param result The result of the operation to pass to the continuation.
     */
    void resumeWith(Object result);
}
