/*
 * Abstract base shared by the nested-hierarchy, retain-instance, tag-usage, target and
 * user-visible-hint violations.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public abstract class FragmentLifecycleViolation extends FragmentViolation {
    public FragmentLifecycleViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
