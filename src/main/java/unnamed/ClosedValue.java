/*
 * A terminal marker that carries the throwable it was closed with. read and m return the object
 * itself, write, l and n do nothing, and open and o both return Checks.D.
 */
package unnamed;

public final class ClosedValue extends AbstractSend implements ValueChannel {
    public final Throwable cause;

    public ClosedValue(Throwable th) {
        this.cause = th;
    }

    @Override
    public final Object read() {
        return this;
    }

    @Override
    public final lq open(Object obj) {
        return Checks.D;
    }

    @Override
    public final void write(Object obj) {
    }

    @Override
    public final void l() {
    }

    @Override
    public final Object m() {
        return this;
    }

    @Override
    public final void n(ClosedValue closedValue) {
    }

    @Override
    public final lq o() {
        return Checks.D;
    }

    /**
     * When no cause was given, a new NoCauseException is built on every call, so callers never get
     * null but do get a different instance each time.
     */
    public final Throwable getCloseCause() {
        Throwable th = this.cause;
        return th == null ? new NoCauseException() : th;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Closed@");
        sb.append(Checks.g(this));
        sb.append("[");
        sb.append(this.cause);
        sb.append("]");
        return sb.toString();
    }
}
