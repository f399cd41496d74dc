/*
 * A continuation frame. invokeSuspend stores the incoming result and sets the top bit of label
 * while keeping its other bits. It then re-enters SuspendCalls.run with this frame as the last
 * argument.
 */
package unnamed;

public final class SuspendResultState extends ContinuationFrame {
    public boolean Z$0;
    public SuspendTarget L$0;
    public SuspendArgument L$1;
    public Object result;
    public int label;

    public SuspendResultState(ContinuationRef continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return SuspendCalls.run(null, null, false, this);
    }
}
