/*
 * Concrete violation that passes its fragment and message straight to FragmentViolation.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentMaxLifecycleViolation extends FragmentViolation {
    public FragmentMaxLifecycleViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
