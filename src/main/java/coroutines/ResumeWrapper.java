/*
 * A job node with two modes chosen by its constructor: it either calls a plain handler with the
 * cause, or resumes a waiting continuation with the job's state when the node fires.
 */
package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeWrapper extends JobNodeBase {
    // 0: calls a plain handler, 1: resumes a continuation with the job's final state
    public final int kind;
    public final Object value;

    public ResumeWrapper(CancellableContinuationImpl continuation) {
        this.kind = 1;
        this.value = continuation;
    }

    public ResumeWrapper(Function1 handler) {
        this.kind = 0;
        this.value = handler;
    }

    /**
     * Both kinds do the same thing here and defer to cancel, which holds the per-kind work.
     */
    @Override // functions.Function1
    public Unit invoke(Throwable cause) {
        switch (this.kind) {
            case 0:
                cancel(cause);
                return Unit.INSTANCE;
            default:
                cancel(cause);
                return Unit.INSTANCE;
        }
    }

    @Override
    public void cancel(Throwable cause) {
        switch (this.kind) {
            case 0:
                ((Function1) this.value).invoke(cause);
                return;
            default:
                // Reads the job's state when the node fires. A failed state resumes the
                // continuation with its cause as a failure; any other state is passed on as a
                // success value.
                Object state = getJob().getState();
                if (state instanceof CompletedExceptionally) {
                    ((CancellableContinuationImpl) this.value).resumeWith(ResultKt.createFailure(((CompletedExceptionally) state).cause));
                    return;
                } else {
                    ((CancellableContinuationImpl) this.value).resumeWith(Results.success(state));
                    return;
                }
        }
    }
}
