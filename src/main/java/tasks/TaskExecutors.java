/*
 * Creates one HandlerExecutor at class load and exposes it as MAIN_THREAD_EXECUTOR.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
   public static final Executor MAIN_THREAD_EXECUTOR;

   static {
      new Handler(Looper.getMainLooper());
      MAIN_THREAD_EXECUTOR = new HandlerExecutor();
   }
}
