/*
 * Counts its latch down once on each success, failure or continuation call, so threads waiting on
 * the latch resume once it reaches zero.
 */
package tasks;

import java.io.FilenameFilter;
import java.util.concurrent.CountDownLatch;

import continuation.AsyncResult;
import continuation.Continuation;

import files.FileFilters;

public final class CountDownWaiter implements OnSuccessListener, OnFailureListener, Continuation {
   public final CountDownLatch latch;

   public CountDownWaiter(CountDownLatch latch) {
      this.latch = latch;
   }

   @Override
   public final Object then(AsyncResult result) {
      CountDownLatch latch = this.latch;
      FilenameFilter filter = FileFilters.FILENAME_FILTER;
      latch.countDown();
      return null;
   }

   /**
    * Creates its own latch of count 1, so the first callback releases any waiter.
    */
   public CountDownWaiter(byte[] marker) {
      this.latch = new CountDownLatch(1);
   }

   @Override
   public final void onFailure(Exception exception) {
      this.latch.countDown();
   }

   @Override
   public final void onSuccess(Object value) {
      this.latch.countDown();
   }
}
