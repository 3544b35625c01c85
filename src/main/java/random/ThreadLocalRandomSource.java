/*
 * Returns the Random held by its RandomStorage, read and cast on every getRandom call.
 */
package random;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
   public final RandomStorage randomStorage = new RandomStorage();

   @Override
   public Random getRandom() {
      Object random = this.randomStorage.get();
      return (Random)random;
   }
}
