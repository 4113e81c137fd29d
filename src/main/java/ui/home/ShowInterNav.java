/*
 * Navigation action naming a target tab; NavigateTabAction unpacks this tab into an OnTabSelected
 * event.
 */
package ui.home;

public final class ShowInterNav extends NavAction {

    public ShowInterNav(final HomeTab tab) {
        super();
        // A null tab throws NullPointerException at construction.
        tab.getClass();
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShowInterNav)) {
            return false;
        }
        ShowInterNav targetTab = (ShowInterNav) obj;
        // Two actions are equal when they hold the same HomeTab constant, which agrees with
        // hashCode using that tab's hash.
        return tab == targetTab.tab;
    }

    @Override
    public final int hashCode() {
        return tab.hashCode();
    }

    @Override
    public final String toString() {
        HomeTab homeTab = this.tab;
        return "ShowInterNav(tab=" + homeTab + ")";
    }

    public final HomeTab tab;
}
