/*
 * Continuation that stores the resumed value in result and then calls outer.produce again with
 * itself. It returns the suspended marker unchanged, and wraps any other produced value in
 * ResultWrapper.
 */
package unnamed;

public final class ResultContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final ResultProducer outer;

    @Override
    public final Object invokeSuspend(Object $result) {
        result = $result;
        // Sets the top bit of label before calling produce again, so label 1 becomes 0x80000001.
        label |= Integer.MIN_VALUE;
        Object value = outer.produce(this);
        return value == CoroutineSingletons.COROUTINE_SUSPENDED ? value : new ResultWrapper(value);
    }

    public ResultContinuation(ResultProducer $receiver, Continuation completion) {
        super(completion);
        this.outer = $receiver;
    }
}
