/*
 * Typed view of a property that has one receiver, and that can also be called as a function from
 * receiver to value.
 */
package reflect;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public interface KProperty1<T, V> extends KProperty<V>, Function1<T, V> {
    /**
     * Returns the nested Getter with the same T and V.
     */
    Getter<T, V> getter();

    interface Getter<T, V> extends KFunction<V>, Function1<T, V> {}
}
