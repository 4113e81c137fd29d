/*
 * Inheritable thread-local that gives each child thread its own copy of the parent's string map; a
 * null parent value yields null.
 */
package app.logging;

import java.util.HashMap;
import java.util.Map;

public final class InheritableMdc extends InheritableThreadLocal {
    @Override
    public final Object childValue(Object parentValue) {
        Object childValue = null;
        Map<String, String> parentHashMap = (Map) parentValue;
        if (parentHashMap != null) {
            childValue = new HashMap<>(parentHashMap);
        }
        return childValue;
    }

}
