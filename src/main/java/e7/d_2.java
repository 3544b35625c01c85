package e7;

/**
 * Merges both parent interfaces under the same type parameter R.
 */
public interface d_2<R> extends a_2<R>, o6.a_2<R> {}
