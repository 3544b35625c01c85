package e7;

/**
 * Merges both parent interfaces under the same type parameter R.
 */
public interface d_2<R> extends kotlin.reflect.KCallable<R>, kotlin.Function<R> {}
