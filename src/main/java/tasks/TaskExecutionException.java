/*
 * Unchecked wrapper that getResult throws around a failed task's exception.
 */
package tasks;

public class TaskExecutionException extends TaskException {
   public TaskExecutionException(Throwable cause) {
      super(cause);
   }
}
