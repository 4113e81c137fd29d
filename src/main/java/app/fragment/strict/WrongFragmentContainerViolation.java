/*
 * Violation for adding a fragment to a container that is not a FragmentContainerView. The message
 * names both objects, and the container is kept in a field.
 */
package app.fragment.strict;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class WrongFragmentContainerViolation extends FragmentViolation {
    public final ViewGroup container;

    public WrongFragmentContainerViolation(Fragment fragment, ViewGroup container) {
        super(fragment, "Attempting to add fragment " + fragment + " to container " + container + " which is not a FragmentContainerView");
        this.container = container;
    }
}
