/*
 * Immutable value record of five fields: a result, a CancellationHandler, a Function3 cancellation
 * callback, an idempotentResume object and a cancel cause. The bit-mask constructor and the static
 * copy both funnel into the full constructor, using mask bits to decide which fields are cleared
 * or carried over. equals, hashCode and toString all visit the same five fields in the same order,
 * so records that compare equal also hash alike.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public final class CompletedContinuation {

    public final Object result;
    public final CancellationHandler cancelHandler;
    public final Function3 onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bits 2, 4 and 16 of mask replace the handler, the cancellation callback and the cause with
     * null, and idempotentResume is always null here. Example: mask 6 keeps result and cause but
     * drops handler and callback.
     */
    public CompletedContinuation(Object result, CancellationHandler cancelHandler,
                                 Function3 onCancellation, Throwable cancelCause, int mask) {
        this(result, (mask & 2) != 0 ? null : cancelHandler,
                (mask & 4) != 0 ? null : onCancellation,
                null,
                (mask & 16) != 0 ? null : cancelCause);
    }

    public CompletedContinuation(Object result, CancellationHandler cancelHandler, Function3 onCancellation,
                                 Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        this.onCancellation = onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Result, onCancellation and idempotentResume always come from original. The handler and cause
     * come from original only when mask bit 2 or 0x10 is set, and otherwise from the arguments.
     * With mask 0x12 the copy matches the original field for field.
     */
    public static CompletedContinuation copy(CompletedContinuation original, CancellationHandler cancelHandler,
                                             Throwable cancelCause, int mask) {
        Object result = original.result;
        if ((mask & 2) != 0) {
            cancelHandler = original.cancelHandler;
        }
        Function3 onCancellation = original.onCancellation;
        Object idempotentResume = original.idempotentResume;
        if ((mask & 0x10) != 0) {
            cancelCause = original.cancelCause;
        }
        return new CompletedContinuation(result, cancelHandler, onCancellation, idempotentResume, cancelCause);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation that = (CompletedContinuation) other;
        if (!Equality.areEqual(this.result, that.result)) {
            return false;
        }
        if (!Equality.areEqual(this.cancelHandler, that.cancelHandler)) {
            return false;
        }
        if (!Equality.areEqual(this.onCancellation, that.onCancellation)) {
            return false;
        }
        if (!Equality.areEqual(this.idempotentResume, that.idempotentResume)) {
            return false;
        }
        if (!Equality.areEqual(this.cancelCause, that.cancelCause)) {
            return false;
        }
        return true;
    }

    /**
     * Standard 31-multiplier fold with null counted as 0, giving result*31^4 + handler*31^3 +
     * callback*31^2 + idempotentResume*31 + cause in wrapping int arithmetic. For example, a
     * result hashing to 1 with every other field null yields 923521.
     */
    @Override
    public final int hashCode() {
        Object result = this.result;
        int h = (result != null ? result.hashCode() : 0) * 31;
        CancellationHandler cancelHandler = this.cancelHandler;
        h = ((h + (cancelHandler != null ? cancelHandler.hashCode() : 0)) * 31);
        Function3 onCancellation = this.onCancellation;
        h = ((h + (onCancellation != null ? onCancellation.hashCode() : 0)) * 31);
        Object idempotentResume = this.idempotentResume;
        h = ((h + (idempotentResume != null ? idempotentResume.hashCode() : 0)) * 31);
        Throwable cancelCause = this.cancelCause;
        h = h + (cancelCause != null ? cancelCause.hashCode() : 0);
        return h;
    }

    @Override
    public final String toString() {
        String text = "CompletedContinuation(result=" + this.result;
        text = text + ", cancelHandler=" + this.cancelHandler;
        text = text + ", onCancellation=" + this.onCancellation;
        return text + ", idempotentResume=" + this.idempotentResume + ", cancelCause=" + this.cancelCause + ')';
    }
}
