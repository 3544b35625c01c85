package coroutines;

import coroutinecontext.AbstractCoroutineContextElement;
import coroutinecontext.CoroutineContext;
import injection.Injector;

public final class ContextElement extends AbstractCoroutineContextElement {
    /**
     * One shared key, so every ContextElement sits under the same key.
     */
    public static final Key KEY = new Key(null);

    public ContextElement() {
        super(KEY);
    }

    public static final class Key implements CoroutineContext.Key<ContextElement> {
        /**
         * The marker argument is ignored; KEY passes null.
         */
        public Key(Injector marker) {
        }
    }
}
