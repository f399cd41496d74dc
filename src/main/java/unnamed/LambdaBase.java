package unnamed;

/**
 * With no completion the lambda renders itself through LambdaRendering; with one, the
 * continuation's own description is used.
 */
public abstract class LambdaBase extends BaseContinuation implements ArityAware {
    /**
     * The arity of the lambda expression, which determines the pattern or structure 
     * of parameters it accepts. This is set to 2 by default, indicating the lambda 
     * takes two parameters.
     */
    private final int arity = 2;
    
    public LambdaBase(Continuation completion) {
        super(completion);
    }

    @Override
    public String toString() {
        String renderedString;
        // The rendered text is checked for null before it is returned.
        if (getCompletion() == null) {
            renderedString = LambdaRendering.renderLambdaToString(this);
            Checks.checkNotNullExpressionValue(renderedString, "renderLambdaToString(this)");
        } else {
            renderedString = super.toString();
        }
        return renderedString;
    }

    @Override
    public int getArity() {
        return arity;
    }
}
