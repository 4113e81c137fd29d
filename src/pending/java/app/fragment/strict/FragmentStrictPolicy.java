/*
 * Policy holding a set of allowed flags plus a map from target names to their own flag sets.
 */
package app.fragment.strict;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.i0;

public final class FragmentStrictPolicy {

    /**
     * Shared default built from i0.a and an empty map.
     */
    public static final FragmentStrictPolicy EMPTY = new FragmentStrictPolicy(i0.a, MapsKt.emptyMap());

    public final Set allowedFlags;

    public final LinkedHashMap allowedFlagsByTarget;

    public FragmentStrictPolicy(i0 set, Map<String, ? extends Set<? extends StrictViolationFlag>> map) {
        this.allowedFlags = set;
        // Entries are copied into a LinkedHashMap in the source's iteration order, so later
        // changes to the caller's map do not show here, though the sets themselves are shared.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        for (Map.Entry<String, ? extends Set<? extends StrictViolationFlag>> entry : map.entrySet()) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        this.allowedFlagsByTarget = linkedHashMap;
    }
}
