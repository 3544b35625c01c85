/*
 * Holds, unchanged, the outcome of a completed continuation: the result, plus an optional cancel
 * handler, cancellation callback, idempotentResume value and cancel cause. The mask constructor
 * and the static copy build new instances from partial arguments, one mask bit per field. equals,
 * hashCode and toString all cover the same five fields, so records with equal fields behave the
 * same as map keys.
 */
package coroutines;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandlerBase;
import kotlin.jvm.functions.Function1;

public final class CompletedContinuation {
    public final Object result;
    public final CancelHandlerBase cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Bits 2, 4, 8 and 16 null out the handler, callback, idempotentResume and cause; bit 1 is
     * ignored, so result always comes from the argument. With mask 6, for example, the handler and
     * callback are null.
     */
    public CompletedContinuation(Object result, CancelHandlerBase cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        this(result,
                (mask & 2) != 0 ? null : cancelHandler,
                (mask & 4) != 0 ? null : onCancellation,
                (mask & 8) != 0 ? null : idempotentResume,
                (mask & 16) != 0 ? null : cancelCause);
    }

    // Each field whose bit is set is copied from the source; the others are taken from the arguments.
    public static CompletedContinuation copy(CompletedContinuation source, Object result, CancelHandlerBase cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        // Mask 1 keeps the source's result and takes the other four fields from the arguments;
        // mask 31 duplicates the source field for field.
        Object newResult = (mask & 1) != 0 ? source.result : result;
        if ((mask & 2) != 0) {
            cancelHandler = source.cancelHandler;
        }
        CancelHandlerBase newCancelHandler = cancelHandler;
        Function1 newOnCancellation = (mask & 4) != 0 ? source.onCancellation : onCancellation;
        Object newIdempotentResume = (mask & 8) != 0 ? source.idempotentResume : idempotentResume;
        if ((mask & 16) != 0) {
            cancelCause = source.cancelCause;
        }
        // With mask 0 no field of source is read, so this is the only place a null source throws.
        Objects.requireNonNull(source);
        return new CompletedContinuation(newResult, newCancelHandler, newOnCancellation, newIdempotentResume, cancelCause);
    }

    public CompletedContinuation(Object result, CancelHandlerBase cancelHandler, Function1<? super Throwable, Unit> onCancellation, Object idempotentResume, Throwable cancelCause) {
        this.result = result;
        this.cancelHandler = cancelHandler;
        // The unchecked cast only narrows the declared type; the callback object is stored as
        // given.
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
        this.idempotentResume = idempotentResume;
        this.cancelCause = cancelCause;
    }

    /**
     * Compares all five fields with null-safe equality, so two records with null in the same
     * fields can still be equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation that = (CompletedContinuation) other;
        return Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.cancelHandler, that.cancelHandler) && Intrinsics.areEqual(this.onCancellation, that.onCancellation) && Intrinsics.areEqual(this.idempotentResume, that.idempotentResume) && Intrinsics.areEqual(this.cancelCause, that.cancelCause);
    }

    /**
     * Folds the five field hashes with a multiplier of 31, counting null as 0; for example, a
     * record whose fields are all null hashes to 0. Keeping the same fields as equals keeps the
     * two consistent.
     */
    public int hashCode() {
        int resultHash;
        Object result = this.result;
        int causeHash = 0;
        if (result == null) {
            resultHash = 0;
        } else {
            resultHash = result.hashCode();
        }
        int hash = resultHash * 31;
        CancelHandlerBase cancelHandler = this.cancelHandler;
        int handlerHash = (hash + (cancelHandler == null ? 0 : cancelHandler.hashCode())) * 31;
        Function1<Throwable, Unit> onCancellation = this.onCancellation;
        int callbackHash = (handlerHash + (onCancellation == null ? 0 : onCancellation.hashCode())) * 31;
        Object idempotentResume = this.idempotentResume;
        int resumeHash = (callbackHash + (idempotentResume == null ? 0 : idempotentResume.hashCode())) * 31;
        Throwable cancelCause = this.cancelCause;
        if (cancelCause != null) {
            causeHash = cancelCause.hashCode();
        }
        return resumeHash + causeHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletedContinuation(result=");
        sb.append(this.result);
        sb.append(", cancelHandler=");
        sb.append(this.cancelHandler);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(", idempotentResume=");
        sb.append(this.idempotentResume);
        sb.append(", cancelCause=");
        sb.append(this.cancelCause);
        sb.append(')');
        return sb.toString();
    }
}
