/*
 * Static helpers only; success hands back its argument itself, with no wrapper object.
 */
package coroutines;

public final class Results {
    /**
     * A successful Result holds its value unboxed.
     */
    public static Object success(Object value) {
        return value;
    }
}
