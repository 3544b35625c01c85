package e7;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

public interface f_2<D, E, V> extends KProperty<V>, Function2<D, E, V> {
    /**
     * Returns the nested a_2 with the same D, E and V.
     */
    a_2<D, E, V> a();

    interface a_2<D, E, V> extends d_2<V>, Function2<D, E, V> {}
}
