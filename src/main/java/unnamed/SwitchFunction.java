/*
 * One-argument function whose behaviour is picked by variant and applied together with the stored
 * payload. Variant 0 turns a value into text, variant 1 joins the payload string with a line,
 * variant 2 cuts a substring given by a range, and any other variant resumes the stored
 * continuation with the unit value.
 */
package unnamed;

public final class SwitchFunction extends FunctionBase implements IterationStrategy {
    // selects which of the behaviours below invoke performs
    public final int variant;
    public final Object payload;

    public SwitchFunction(Object payload, int variant) {
        super(1);
        this.variant = variant;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object value) {
        Object target = this.payload;
        switch (variant) {
            case 0:
                // Identity check, so a collection that contains itself prints a marker instead of
                // its own text.
                if (value == ((ReadOnlyCollection) target)) {
                    return "(this Collection)";
                }
                return String.valueOf(value);
            case 1:
                String line = (String) value;
                RuntimeHelpers.checkParameterNotNull(line, "line");
                return StringBuilders.appendAndBuild(new StringBuilder(), (String) target, line);
            case 2:
                IntRange it = (IntRange) value;
                RuntimeHelpers.checkParameterNotNull(it, "it");
                CharSequence charSequence = (CharSequence) target;
                RuntimeHelpers.checkParameterNotNull(charSequence, "<this>");
                // The range's last is inclusive, so adding 1 gives subSequence its exclusive end;
                // 2..4 on "abcdef" yields "cde".
                return charSequence.subSequence(it.first, it.last + 1).toString();
            default:
                // The throwable argument is not used; the continuation is resumed with unit
                // whatever the cause.
                Throwable cause = (Throwable) value;
                PendingContinuation continuation = (PendingContinuation) target;
                UnitValue unit = UnitValue.INSTANCE;
                ((PendingContinuationImpl) continuation).resumeWith(unit);
                return unit;
        }
    }
}
