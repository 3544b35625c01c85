/*
 * Collects completion listeners in a lock-guarded queue and hands a finished task to each of them
 * when flush is called. Each listener is taken off the queue under the lock and is called only
 * after the lock is released, so a listener never runs while the lock is held. A listener is
 * called at most once, because it is removed before it runs.
 */
package listeners;

import java.util.ArrayDeque;

import tasks.OnCompleteListener;
import tasks.Task;

/**
 * Queue of completion listeners; flush hands the task to each queued listener once.
 */
public final class ListenerList {
   private final Object lock = new Object();
   /**
    * Touched only inside synchronized blocks on lock; capacity is only the starting size, and the
    * deque grows past it.
    */
   private final ArrayDeque<OnCompleteListener> queue;

   public ListenerList(int capacity) {
      this.queue = new ArrayDeque<>(capacity);
   }

   /**
    * Empties the queue in arrival order, one listener per pass, and returns when it is empty. A
    * listener queued while flush is running is still called in the same flush.
    */
   public void flush(Task task) {
      while (true) {
         OnCompleteListener listener;
         synchronized (this.lock) {
            // ArrayDeque holds no nulls, so null here means the queue was empty at this moment.
            listener = this.queue.poll();
         }
         if (listener == null) {
            return;
         }
         listener.onComplete(task);
      }
   }
}
