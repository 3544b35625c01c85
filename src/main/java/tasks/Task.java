/*
 * Holds one task outcome, either a result or an exception, guarded by lock. setResult or
 * setException complete it once and then flush the listener list with this task. getResult returns
 * the result only after successful completion.
 */
package tasks;

import listeners.ListenerList;

public final class Task<ResultT> {
   public boolean complete;
   public Exception exception;
   public final ListenerList listeners = new ListenerList(1);
   public final Object lock = new Object();
   public ResultT result;

   public final ResultT getResult() {
      synchronized(this.lock) {
         if (!this.complete) {
            // Calling getResult before completion throws rather than waiting.
            throw new IllegalStateException("Task is not yet complete");
         }

         Exception exception = this.exception;
         if (exception != null) {
            // A failed task rethrows its exception wrapped in the unchecked
            // TaskExecutionException.
            throw new TaskExecutionException(exception);
         }

         return this.result;
      }
   }

   public final boolean isSuccessful() {
      synchronized(this.lock) {
         return this.complete && this.exception == null;
      }
   }

   public final void notifyListeners() {
      synchronized(this.lock) {
         if (!this.complete) {
            return;
         }
      }

      // Does nothing before completion; afterwards flushes listeners again, outside the lock.
      this.listeners.flush(this);
   }

   public final void setException(Exception exception) {
      synchronized(this.lock) {
         if (this.complete) {
            // A second completion of either kind throws, so the stored outcome is set once.
            throw new IllegalStateException("Task is already complete");
         }

         this.complete = true;
         this.exception = exception;
      }

      this.listeners.flush(this);
   }

   public final void setResult(ResultT result) {
      synchronized(this.lock) {
         if (this.complete) {
            throw new IllegalStateException("Task is already complete");
         }

         this.complete = true;
         this.result = result;
      }

      this.listeners.flush(this);
   }
}
