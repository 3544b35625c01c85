package e7;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

public interface e_2<T, V> extends KProperty<V>, Function1<T, V> {
    /**
     * Returns the nested a_2 with the same T and V.
     */
    a_2<T, V> a();

    interface a_2<T, V> extends d_2<V>, Function1<T, V> {}
}
