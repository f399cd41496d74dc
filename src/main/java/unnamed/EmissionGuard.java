/*
 * Fold step run over the context of an emission, comparing each element with the element under the
 * same key in the collector's context to catch emissions from a different coroutine. The count
 * argument accumulates matches. A job element that does not descend from the collector's job
 * throws IllegalStateException, and any other mismatched element returns Integer.MIN_VALUE.
 */
package unnamed;

public final class EmissionGuard extends ArityLambda implements TwoArgFunction {
  public final CheckedCollector collector;
  
  @Override
  public final Object invoke(Object count, Object emissionChildElement) {
    int countState = ((Number)count).intValue();
    ContextElement element = (ContextElement)emissionChildElement;
    ContextKey key = element.getKey();
    ContextElement collectedElement = this.collector.collectContext.get(key);
    // For the job key the emitting job may be a scoped child of the collector's job, so matching
    // is done by ancestry rather than identity.
    if (key == ContextKeys.JOB) {
      ObserverBase collectedJob = (ObserverBase)collectedElement;
      ObserverBase emissionParentJob = (ObserverBase)element;
      // Climb through scoped jobs until the collector's job or a job that is not scoped is reached
      while (true) {
        if (emissionParentJob == null)
          break; 
        if (emissionParentJob == collectedJob || !(emissionParentJob instanceof ScopedJob))
          break; 
        ParentHandle parentHandle = ((ScopedJob)emissionParentJob).parentHandle();
        emissionParentJob = (parentHandle != null) ? parentHandle.parentJob() : null;
      } 
      if (emissionParentJob != collectedJob) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder = stringBuilder.append("Flow invariant is violated:\n\t\t");
        stringBuilder = stringBuilder.append("Emission from another coroutine is detected.\n\t\t");
        StringBuilder stringBuilder1 = stringBuilder.append("Child of ");
        stringBuilder = stringBuilder1.append(emissionParentJob).append(", ");
        stringBuilder1 = stringBuilder.append("expected child of ");
        stringBuilder = stringBuilder1.append(collectedJob).append(".\n\t\t");
        stringBuilder1 = stringBuilder.append("FlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\t");
        stringBuilder = stringBuilder1.append("To mitigate this restriction please use 'channelFlow' builder instead of 'flow'");
        throw new IllegalStateException(stringBuilder.toString());
      } 
      // When both jobs are null they compare equal and nothing is added, so count 3 stays 3; a
      // matching non-null job turns 3 into 4.
      return (collectedJob != null) ? (countState + 1) : countState;
    } 
    return ((element == collectedElement) ? (countState + 1) : Integer.MIN_VALUE);
  }
  
  public EmissionGuard(CheckedCollector collector) {
    super(2);
    this.collector = collector;
  }
}
