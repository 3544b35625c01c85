/*
 * Supplies ints from an abstract source. BASE is fetched once from Platforms.CURRENT when this
 * class initializes, and DEFAULT forwards every nextInt call to it.
 */
package random;

import java.io.Serializable;

import kotlin.jvm.internal.DefaultConstructorMarker;

import platform.Platforms;

public abstract class RandomIntSource {
   /**
    * Built before BASE is set, but it reads BASE only when nextInt runs.
    */
   public static final RandomIntSource.DefaultIntSource DEFAULT = new RandomIntSource.DefaultIntSource(null);
   public static final RandomIntSource BASE;

   static {
      BASE = Platforms.CURRENT.defaultRandom();
   }

   public abstract int nextInt();

   // Delegates to the platform's default source.
   public static final class DefaultIntSource extends RandomIntSource implements Serializable {
      public DefaultIntSource(DefaultConstructorMarker marker) {
      }

      @Override
      public int nextInt() {
         return BASE.nextInt();
      }
   }
}
