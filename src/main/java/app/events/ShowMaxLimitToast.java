/*
 * Event asking for the maximum-selection toast, carrying limit. Equality and hash depend only on
 * limit, so ShowMaxLimitToast(10) equals another ShowMaxLimitToast(10) but not
 * ShowMaxLimitToast(5).
 */
package app.events;


public final class ShowMaxLimitToast extends UiEvent {
    public final int limit;
    public ShowMaxLimitToast(int limit) {
        this.limit = limit;
    }
    @Override
    public final String toString() {
        return "ShowMaxLimitToast(limit=" + limit + ")";
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(limit);
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowMaxLimitToast)) {
            return false;
        }
        ShowMaxLimitToast toast = (ShowMaxLimitToast) other;
        return limit == toast.limit;
    }
}
