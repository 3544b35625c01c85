/*
 * Pairs a result with the callback to run on cancellation; equality, hashing and text all cover
 * both fields.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class CompletedWithCancellation {
    public final Object result;
    public final Function1<Throwable, Unit> onCancellation;

    public CompletedWithCancellation(Object result, Function1<? super Throwable, Unit> onCancellation) {
        this.result = result;
        this.onCancellation = (Function1<Throwable, Unit>) onCancellation;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CompletedWithCancellation)) {
            return false;
        }
        CompletedWithCancellation that = (CompletedWithCancellation) other;
        return Intrinsics.areEqual(this.result, that.result) && Intrinsics.areEqual(this.onCancellation, that.onCancellation);
    }

    public int hashCode() {
        Object result = this.result;
        int resultHash = result == null ? 0 : result.hashCode();
        // Unlike result, the callback is hashed directly, so hashCode expects it to be non-null.
        // With a null result, the hash is just the callback's hash.
        int callbackHash = this.onCancellation.hashCode();
        return (resultHash * 31) + callbackHash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CompletedWithCancellation(result=");
        sb.append(this.result);
        sb.append(", onCancellation=");
        sb.append(this.onCancellation);
        sb.append(')');
        return sb.toString();
    }
}
