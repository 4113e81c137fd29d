/*
 * Event asking for the toast shown when too few images are selected, carrying required. equals and
 * hashCode use only required, so ShowSelectRequiredToast(2) equals any other built with 2 and
 * differs from one built with 3.
 */
package app.events;


public final class ShowSelectRequiredToast extends UiEvent {
    public final int required;
    public ShowSelectRequiredToast(int required) {
        this.required = required;
    }
    @Override
    public final String toString() {
        return "ShowSelectRequiredToast(required=" + required + ")";
    }
    @Override
    public final int hashCode() {
        return Integer.hashCode(required);
    }
    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowSelectRequiredToast)) {
            return false;
        }
        ShowSelectRequiredToast toast = (ShowSelectRequiredToast) other;
        return required == toast.required;
    }
}
