/*
 * The job field is public and assigned from outside; getJob just reads it.
 */
package coroutines;

/**
 * Cancel handler installed on a job; job is the job it belongs to.
 */
public abstract class JobNode extends CancelHandler {
    public Job job;

    public final Job getJob() {
        return this.job;
    }
}
