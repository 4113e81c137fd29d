/*
 * Violation whose message is built from the fragment and the container, both rendered with
 * toString. The container also stays available in a field.
 */
package app.fragment.strict;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagContainerViolation extends FragmentViolation {
    public final ViewGroup container;

    public FragmentTagContainerViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + container);
        this.container = container;
    }
}
