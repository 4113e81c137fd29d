/*
 * Lifecycle violation about target fragments, holding just the fragment and message.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentTargetViolation extends FragmentLifecycleViolation {
    public FragmentTargetViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
