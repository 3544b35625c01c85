/*
 * A Flow and Collector that also exposes a current value through getValue and setValue.
 */
package flow.state;

public interface MutableStateFlow<T> extends Flow, Collector {
    T getValue();

    void setValue(T value);
}
