/*
 * Home event carrying the tab the user picked, with value equality and a hash based only on that
 * tab.
 */
package ui.home;

public final class OnTabSelected extends HomeEvent {

    public OnTabSelected(final HomeTab tab) {
        super();
        // A null tab throws NullPointerException here, so hashCode and toString can use tab
        // without a check.
        tab.getClass();
        this.tab = tab;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OnTabSelected)) {
            return false;
        }
        OnTabSelected onTabSelected = (OnTabSelected) obj;
        // Comparing references is enough because HomeTab is an enum, as its entries and ordinal
        // use elsewhere shows.
        return tab == onTabSelected.tab;
    }

    @Override
    public final int hashCode() {
        return tab.hashCode();
    }

    @Override
    public final String toString() {
        HomeTab homeTab = this.tab;
        return "OnTabSelected(tab=" + homeTab + ")";
    }

    public final HomeTab tab;
}
