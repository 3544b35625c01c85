/*
 * Wraps either a failure or a success listener and, when a task completes with the matching
 * outcome, hands a CompleteRunnable for that task to the executor. kind records which constructor
 * ran and so which outcome is watched. The listener is checked for null under lock before
 * dispatch.
 */
package tasks;

import java.util.concurrent.Executor;

import runnables.CompleteRunnable;

public final class CompleteListener<ResultT> implements OnCompleteListener<ResultT> {
   public final Executor executor;
   public final Object lock = new Object();
   public final Object listener;
   // 0 = failure listener, 1 = success listener
   public final int kind;

   public CompleteListener(Executor executor, OnFailureListener listener) {
      this.kind = 0;
      this.executor = executor;
      this.listener = listener;
   }

   public CompleteListener(Executor executor, OnSuccessListener listener) {
      this.kind = 1;
      this.executor = executor;
      this.listener = listener;
   }

   @Override
   public final void onComplete(Task task) {
      switch(this.kind) {
      case 0:
         if (!task.isSuccessful()) {
            synchronized(this.lock) {
               if (this.listener == null) {
                  return;
               }
            }

            // The lock is released before execute, so the runnable is not run while holding it.
            this.executor.execute(new CompleteRunnable(this, task));
         }

         return;
      default:
         if (task.isSuccessful()) {
            synchronized(this.lock) {
               if (this.listener == null) {
                  return;
               }
            }

            this.executor.execute(new CompleteRunnable(this, task, null));
         }
      }

   }
}
