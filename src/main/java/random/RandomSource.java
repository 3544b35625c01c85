/*
 * Base class for random-int sources that draw from a java.util.Random; a subclass overrides
 * getRandom or newRandom.
 */
package random;

import java.util.Random;

/**
 * Draws from a java.util.Random; subclasses give it through getRandom or newRandom.
 */
public abstract class RandomSource extends RandomIntSource {
   public Random getRandom() {
      return newRandom();
   }

   public Random newRandom() {
      return getRandom();
   }

   /**
    * Takes the Random from getRandom on every call, so the subclass decides whether it is shared
    * or new.
    */
   @Override
   public int nextInt() {
      return getRandom().nextInt();
   }
}
