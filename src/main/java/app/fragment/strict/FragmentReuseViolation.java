/*
 * Violation for a reused fragment; it stores nothing beyond the fragment and message.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentReuseViolation extends FragmentViolation {
    public FragmentReuseViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
