/*
 * A coroutine-context element registered under the one shared KEY, so a context holds at most one
 * of them.
 */
package coroutines;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ContextElement extends AbstractCoroutineContextElement {
    public static final Key KEY = new Key(null);

    public ContextElement() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        public Key(DefaultConstructorMarker marker) {
        }
    }
}
