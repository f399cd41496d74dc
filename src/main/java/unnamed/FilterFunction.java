/*
 * Mode-selected one-argument functions: 0 tests for null, 1 returns a non-null line, 2 and 3 keep
 * a context element only if it is a dispatcher or an executor element, and 4 returns its input.
 */
package unnamed;

// One of several small one-argument functions, chosen by mode
public final class FilterFunction extends ArityLambda implements IterationStrategy {
  public static final FilterFunction IS_NULL = new FilterFunction(0);
  
  public static final FilterFunction AS_DISPATCHER = new FilterFunction(2);
  
  public static final FilterFunction IDENTITY = new FilterFunction(4);
  
  public final int mode;
  
  @Override
  public final Object invoke(Object p1) {
    switch (this.mode) {
      case 0:
        return p1 == null;
      case 1: {
        String line = (String)p1;
        KotlinIntrinsics.checkNotNullParameter(line, "line");
        return line;
      }
      case 2: {
        ContextElement element = (ContextElement)p1;
        return (element instanceof DispatcherElement) ? (DispatcherElement)element : null;
      }
      case 3: {
        ContextElement element = (ContextElement)p1;
        return (element instanceof ExecutorElement) ? (ExecutorElement)element : null;
      }
      case 4:
        return p1;
      // Any mode above 4 accepts a Throwable, discards it and returns null; a non-null argument
      // that is not a Throwable fails the cast.
      default: {
        Throwable ignored = (Throwable)p1;
        return null;
      }
    } 
  }
  
  public FilterFunction(int mode) {
    super(1);
    this.mode = mode;
  }
}
