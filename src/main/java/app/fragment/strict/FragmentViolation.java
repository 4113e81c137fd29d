/*
 * Unchecked exception at the root of the violation types here; the offending fragment travels with
 * the message.
 */
package app.fragment.strict;

import androidx.fragment.app.Fragment;

public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String str) {
        super(str);
        this.fragment = fragment;
    }
}
