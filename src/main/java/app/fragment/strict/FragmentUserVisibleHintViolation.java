/*
 * Lifecycle violation for user-visible-hint use, keeping only the fragment and message.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public final class FragmentUserVisibleHintViolation extends FragmentLifecycleViolation {
    public FragmentUserVisibleHintViolation(Fragment fragment, String str) {
        super(fragment, str);
    }
}
