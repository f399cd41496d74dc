/*
 * Wraps an optional Throwable cause, and bases equality, hashing and text on that cause alone.
 */
package unnamed;

public final class Closed extends CloseState {
    public final Throwable cause;

    public Closed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Closed) && Checks.areEqual(this.cause, ((Closed) obj).cause);
    }

    @Override
    public final int hashCode() {
        Throwable cause = this.cause;
        // A null cause hashes to 0, and toString then prints Closed(null).
        return cause != null ? cause.hashCode() : 0;
    }

    @Override
    public final String toString() {
        return "Closed(" + this.cause + ')';
    }
}
