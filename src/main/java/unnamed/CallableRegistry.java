/*
 * Keeps Callable objects under string names in a HashMap, filled through register.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class CallableRegistry {
    public final Map callables;

    public final void register(String name, Callable callable) {
        // Registering a name again replaces the earlier callable, and the HashMap has no
        // synchronization.
        callables.put(name, callable);
    }

    public CallableRegistry() {
        this.callables = new HashMap();
    }
}
