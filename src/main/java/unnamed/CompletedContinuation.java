/*
 * Holds five values with value-style equals, hashCode and toString over all of them: a result, a
 * cancel handler, an on-cancellation strategy, an idempotent-resume token and a cancel cause. Two
 * bit-mask entry points build instances, and they read the same mask in opposite ways. The static
 * copy keeps each source field whose bit is set, while the masked constructor nulls out each
 * argument whose bit is set. The bits are 1 result, 2 handler, 4 onCancellation, 8
 * idempotentResume and 16 cancelCause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CompletedContinuation {
    public final Throwable cancelCause;
    public final CancellationHandler cancelHandler;
    public final Object idempotentResume;
    public final IterationStrategy onCancellation;
    public final Object result;

    public CompletedContinuation(Object result, CancellationHandler cancelHandler, IterationStrategy onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    // Each set bit of mask keeps the matching field of source; otherwise the argument or null is used.
    public static CompletedContinuation copy(CompletedContinuation source, CancellationHandler handler, CancellationException cancellationException, int mask) {
        // Example: mask 29 (16+8+4+1) keeps result, onCancellation, idempotentResume and
        // cancelCause from source. Bit 2 is clear, so the handler comes from the argument.
        Object newResult = (mask & 1) != 0 ? source.result : null;
        if ((mask & 2) != 0) {
            handler = source.cancelHandler;
        }
        CancellationHandler newHandler = handler;
        IterationStrategy newOnCancellation = (mask & 4) != 0 ? source.onCancellation : null;
        Object newIdempotentResume = (mask & 8) != 0 ? source.idempotentResume : null;
        // Unlike bits 1, 4 and 8, a clear bit 16 takes the passed cancellationException rather
        // than null.
        Throwable newCancelCause = (mask & 16) != 0 ? source.cancelCause : cancellationException;
        // Throws NullPointerException for a null source even when mask is 0 and no field of source
        // was read above.
        source.getClass();
        return new CompletedContinuation(newResult, newHandler, newOnCancellation, newIdempotentResume, newCancelCause);
    }

    public CompletedContinuation(Object result, CancellationHandler cancelHandler, IterationStrategy onCancellation, Object idempotentResume, CancellationException cancellationException, int mask) {
        // Bit 1 is never tested, so result always passes through. For example, mask 30 yields an
        // instance that holds only result, with the other four fields null.
        this(result, (mask & 2) != 0 ? null : cancelHandler, (mask & 4) != 0 ? null : onCancellation, (mask & 8) != 0 ? null : idempotentResume, (mask & 16) != 0 ? null : cancellationException);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation other = (CompletedContinuation) obj;
        if (!Checks.areEqual(this.result, other.result) || !Checks.areEqual(this.cancelHandler, other.cancelHandler) || !Checks.areEqual(this.onCancellation, other.onCancellation) || !Checks.areEqual(this.idempotentResume, other.idempotentResume) || !Checks.areEqual(this.cancelCause, other.cancelCause)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object result = this.result;
        int i = 0;
        int hashCode = (result == null ? 0 : result.hashCode()) * 31;
        CancellationHandler handler = this.cancelHandler;
        int hashCode2 = (hashCode + (handler == null ? 0 : handler.hashCode())) * 31;
        IterationStrategy onCancellation = this.onCancellation;
        int hashCode3 = (hashCode2 + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int hashCode4 = (hashCode3 + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cause = this.cancelCause;
        if (cause != null) {
            i = cause.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        return "CompletedContinuation(result=" + this.result + ", cancelHandler=" + this.cancelHandler + ", onCancellation=" + this.onCancellation + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
