package app.random;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

import random.RandomSource;

import checks.Preconditions;

public final class ThreadLocalRandomProvider extends RandomSource {
    @Override
    public Random newRandom() {
        // Returns the calling thread's ThreadLocalRandom, so use the result only on that thread.
        ThreadLocalRandom current = ThreadLocalRandom.current();
        Preconditions.checkNotNullExpressionValue(current, "ThreadLocalRandom.current()");
        return current;
    }
}
