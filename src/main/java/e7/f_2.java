package e7;

import y6.p_2;

public interface f_2<D, E, V> extends g_2<V>, p_2<D, E, V> {
    /**
     * Returns the nested a_2 with the same D, E and V.
     */
    a_2<D, E, V> a();

    interface a_2<D, E, V> extends d_2, p_2<D, E, V> {}
}
