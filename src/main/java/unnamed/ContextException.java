/*
 * Runtime exception that carries a coroutine context and uses the context's text as its message.
 * fillInStackTrace stores an empty trace, so throwing it captures no stack.
 */
package unnamed;

public final class ContextException extends RuntimeException {
    public final CoroutineContext context;

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    public ContextException(CoroutineContext coroutineContext) {
        this.context = coroutineContext;
    }

    @Override
    public final String getLocalizedMessage() {
        return context.toString();
    }
}
