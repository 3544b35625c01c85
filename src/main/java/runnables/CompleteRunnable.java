/*
 * Delivers a task's outcome to one success or failure listener, as a Runnable that is meant for an
 * executor.
 */
package runnables;

import tasks.CompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task;

/**
 * Hands the task's outcome to the adapted listener: its exception to a failure listener, or its
 * result to a success listener.
 */
public final class CompleteRunnable implements Runnable {
   private final CompleteListener listener;
   private final Task task;
   /**
    * Set only by which constructor was used: two arguments mean failure, three mean success.
    */
   private final boolean success;

   public CompleteRunnable(CompleteListener listener, Task task) {
      this.listener = listener;
      this.task = task;
      this.success = false;
   }

   /**
    * The third argument only selects this constructor; it is never read.
    */
   public CompleteRunnable(CompleteListener listener, Task task, Object unused) {
      this.listener = listener;
      this.task = task;
      this.success = true;
   }

   @Override
   public void run() {
      // The null check is made under the listener's lock; the callback below runs after the lock
      // is released.
      synchronized (this.listener.lock) {
         if (this.listener.listener == null) {
            return;
         }
      }
      // The cast matches the constructor that was used, so the success path reads the task's
      // result and the failure path reads its exception field.
      if (this.success) {
         ((OnSuccessListener) this.listener.listener).onSuccess(this.task.getResult());
      } else {
         ((OnFailureListener) this.listener.listener).onFailure(this.task.exception);
      }
   }
}
