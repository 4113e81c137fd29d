/*
 * Concrete violation that only forwards the fragment and message to FragmentViolation.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentDetectViolation extends FragmentViolation {
    public FragmentDetectViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
