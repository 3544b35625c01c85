/*
 * Abstract unchecked base for task errors, built from a message or a cause.
 */
package tasks;

public abstract class TaskException extends RuntimeException {
   public TaskException(String message) {
      super(message);
   }

   public TaskException(Throwable cause) {
      super(cause);
   }
}
