package coroutines;

import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancelHandlerBase;
import kotlin.jvm.functions.Function1;

/**
 * Value holder for the result plus optional cancellation data. Equality and hashing cover all five
 * fields, so instances with equal parts compare equal.
 */
public final class CompletedContinuation {
    public final Object result;
    public final CancelHandlerBase cancelHandler;
    public final Function1<Throwable, Unit> onCancellation;
    public final Object idempotentResume;
    public final Throwable cancelCause;

    /**
     * Mask constructor: bits 2, 4, 8 and 16 replace cancelHandler, onCancellation,
     * idempotentResume and cancelCause with null, and result is always kept. For example, mask 6
     * drops the handler and the callback.
     */
    public CompletedContinuation(Object result, CancelHandlerBase cancelHandler, Function1 onCancellation, Object idempotentResume, Throwable cancelCause, int mask) {
        this(result,
                (mask & 2) != 0 ? null : cancelHandler,
                (mask & 4) != 0 ? null : onCancellation,
                (mask & 8) != 0 ? null : idempotentResume,
                (mask & 16) != 0 ? null : cancelCause);
    }

    // Each field whose bit is set is copied from the source; the others are taken from the arguments.
    public static CompletedContinuation copy(CompletedContinuation completedContinuation, Object obj, CancelHandlerBase cancelHandlerBase, Function1 function1, Object obj2, Throwable th, int i) {
        Object obj3 = (i & 1) != 0 ? completedContinuation.result : obj;
        if ((i & 2) != 0) {
            cancelHandlerBase = completedContinuation.cancelHandler;
        }
        CancelHandlerBase cancelHandlerBase2 = cancelHandlerBase;
        Function1 function12 = (i & 4) != 0 ? completedContinuation.onCancellation : function1;
        Object obj4 = (i & 8) != 0 ? completedContinuation.idempotentResume : obj2;
        if ((i & 16) != 0) {
            th = completedContinuation.cancelCause;
        }
        // A null source throws here even when no bit asked for one of its fields; with bit 1, 2,
        // 4, 8 or 16 set, it already fails on the earlier read.
        Objects.requireNonNull(completedContinuation);
        return new CompletedContinuation(obj3, cancelHandlerBase2, function12, obj4, th);
    }

    public CompletedContinuation(Object obj, CancelHandlerBase cancelHandlerBase, Function1<? super Throwable, Unit> function1, Object obj2, Throwable th) {
        this.result = obj;
        this.cancelHandler = cancelHandlerBase;
        this.onCancellation = (Function1<Throwable, Unit>) function1;
        this.idempotentResume = obj2;
        this.cancelCause = th;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CompletedContinuation)) {
            return false;
        }
        CompletedContinuation completedContinuation = (CompletedContinuation) obj;
        return Intrinsics.areEqual(this.result, completedContinuation.result) && Intrinsics.areEqual(this.cancelHandler, completedContinuation.cancelHandler) && Intrinsics.areEqual(this.onCancellation, completedContinuation.onCancellation) && Intrinsics.areEqual(this.idempotentResume, completedContinuation.idempotentResume) && Intrinsics.areEqual(this.cancelCause, completedContinuation.cancelCause);
    }

    /**
     * Each field is folded in with multiplier 31 and null counts as 0, so all fields null gives 0.
     */
    public int hashCode() {
        int i;
        Object obj = this.result;
        int i2 = 0;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        int i3 = i * 31;
        CancelHandlerBase cancelHandlerBase = this.cancelHandler;
        int hashCode = (i3 + (cancelHandlerBase == null ? 0 : cancelHandlerBase.hashCode())) * 31;
        Function1<Throwable, Unit> function1 = this.onCancellation;
        int hashCode2 = (hashCode + (function1 == null ? 0 : function1.hashCode())) * 31;
        Object obj2 = this.idempotentResume;
        int hashCode3 = (hashCode2 + (obj2 == null ? 0 : obj2.hashCode())) * 31;
        Throwable th = this.cancelCause;
        if (th != null) {
            i2 = th.hashCode();
        }
        return hashCode3 + i2;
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
