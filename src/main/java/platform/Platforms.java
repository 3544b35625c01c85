/*
 * Gives out the default random-int source through one shared instance.
 */
package platform;

import random.RandomIntSource;
import random.ThreadLocalRandomSource;

public final class Platforms {
    public static final Platforms CURRENT = new Platforms();

    /**
     * Returns a new ThreadLocalRandomSource on each call; nothing is cached.
     */
    public RandomIntSource defaultRandom() {
        return new ThreadLocalRandomSource();
    }
}
