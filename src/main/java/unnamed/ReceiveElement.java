/*
 * Waiting receiver that completes a suspended continuation. trySend resumes it with an offered
 * element, resumeReceive resumes it once the channel is closed, and onCancel re-dispatches it in
 * its own resume mode.
 */
package unnamed;

public class ReceiveElement extends ReceiveNode {
  public final CancellableResume channel;
  
  public final int receiveMode;
  
  public ReceiveElement(CancellableResumeImpl channel) {
    this.channel = channel;
    // Fixed at 1 here, so values are wrapped in a ResultBox and a closed channel arrives as a
    // ClosedResult instead of an exception.
    this.receiveMode = 1;
  }
  
  @Override
  public final ResumeToken trySend(Object element) {
    Object value = (this.receiveMode == 1) ? new ResultBox(element) : element;
    IterationStrategy idempotent = cancellationHandler(element);
    // A null from tryResume means the continuation did not take the value, so null is returned
    // instead of the resume token.
    if (((CancellableResumeImpl)this.channel).tryResume(value, null, idempotent) == null)
      return null; 
    return KotlinIntrinsics.RESUME_TOKEN;
  }
  
  @Override
  public final void onCancel(Object ex) {
    CancellableResumeImpl continuation = (CancellableResumeImpl)this.channel;
    continuation.dispatchResume(continuation.resumeMode);
  }
  
  @Override
  public final void resumeReceive(ClosedValue closed) {
    if (receiveMode == 1) {
      Throwable cause = closed.cause;
      ClosedResult x = new ClosedResult(cause);
      ResultBox resume = new ResultBox(x);
      ((CancellableResumeImpl)this.channel).resumeWith(resume);
      return;
    } 
    FailureResult exception = FlowInternals.createFailure(closed.receiveException());
    ((CancellableResumeImpl)this.channel).resumeWith(exception);
  }
  
  @Override
  public final String toString() {
    return "ReceiveElement@" + KotlinIntrinsics.hexAddress(this) + "[receiveMode=" + receiveMode + ']';
  }
}
