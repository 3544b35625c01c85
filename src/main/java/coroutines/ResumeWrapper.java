package coroutines;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class ResumeWrapper extends JobNodeBase {
    // 0: calls a plain handler, 1: resumes a continuation with the job's final state
    public final int kind;
    public final Object value;

    public ResumeWrapper(CancellableContinuationImpl cancellableContinuationImpl) {
        this.kind = 1;
        this.value = cancellableContinuationImpl;
    }

    public ResumeWrapper(Function1 function1) {
        this.kind = 0;
        this.value = function1;
    }

    @Override // functions.Function1
    public Unit invoke(Throwable th) {
        // Both branches do the same thing; the split by kind happens in cancel.
        switch (this.kind) {
            case 0:
                cancel(th);
                return Unit.INSTANCE;
            default:
                cancel(th);
                return Unit.INSTANCE;
        }
    }

    @Override
    public void cancel(Throwable th) {
        switch (this.kind) {
            case 0:
                ((Function1) this.value).invoke(th);
                return;
            default:
                // Reads the job's state at call time. A CompletedExceptionally state resumes with
                // its cause as a failure; any other state resumes successfully with the state
                // object itself.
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
