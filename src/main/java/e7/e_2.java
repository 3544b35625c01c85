package e7;

import y6.l_2;

public interface e_2<T, V> extends g_2<V>, l_2<T, V> {
    /**
     * Returns the nested a_2 with the same T and V.
     */
    a_2<T, V> a();

    interface a_2<T, V> extends d_2, l_2<T, V> {}
}
