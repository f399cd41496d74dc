package unnamed;

public final class SwitchFunction extends FunctionBase implements IterationStrategy {
    // selects which of the behaviours below invoke performs
    public final int variant;
    public final Object payload;

    /**
     * The expected type of payload depends on variant; a mismatch fails with ClassCastException in
     * invoke.
     */
    public SwitchFunction(Object value, int i) {
        super(1);
        this.variant = i;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object value) {
        int i = this.variant;
        Object target = this.payload;
        switch (i) {
            case 0:
                // Identity check, so a collection that contains itself prints a placeholder
                // instead of recursing forever.
                if (value == ((ReadOnlyCollection) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(value);
            case 1:
                String line = (String) value;
                RuntimeHelpers.checkParameterNotNull(line, "line");
                // Prefixes each line with the payload string.
                return StringBuilders.appendAndBuild(new StringBuilder(), (String) target, line);
            case 2:
                IntRange it = (IntRange) value;
                RuntimeHelpers.checkParameterNotNull(it, "it");
                CharSequence charSequence = (CharSequence) target;
                RuntimeHelpers.checkParameterNotNull(charSequence, "<this>");
                // IntRange bounds are inclusive, but subSequence's end is exclusive, hence the +1.
                // For example, 2..4 yields characters 2, 3 and 4.
                return charSequence.subSequence(Integer.valueOf(it.first), Integer.valueOf(Integer.valueOf(it.last).intValue() + 1)).toString();
            default:
                Throwable cause = (Throwable) value;
                PendingContinuation continuation = (PendingContinuation) target;
                UnitValue unit = UnitValue.INSTANCE;
                ((PendingContinuationImpl) continuation).resumeWith(unit);
                return unit;
        }
    }
}
