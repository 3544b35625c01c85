/*
 * Typed view of a property that has two receivers, and that can also be called as a function of
 * both of them to the value.
 */
package reflect;

import kotlin.jvm.functions.Function2;
import kotlin.reflect.KFunction;
import kotlin.reflect.KProperty;

public interface KProperty2<D, E, V> extends KProperty<V>, Function2<D, E, V> {
    /**
     * Returns the nested Getter with the same D, E and V.
     */
    Getter<D, E, V> getter();

    interface Getter<D, E, V> extends KFunction<V>, Function2<D, E, V> {}
}
