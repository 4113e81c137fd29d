/*
 * An event carrying a toast resource int and a MessageSeverity variant; unlike the field-less
 * events it extends ViewEvent, and its equality and hashing are derived from both fields.
 */
package app.ads.events;

import resource.MessageSeverity;

public final class ShowToast extends ViewEvent {

    public final int toastRes;
    public final MessageSeverity variant;

    public ShowToast(int toastRes, MessageSeverity variant) {
        super();
        // Calling getClass on variant throws NullPointerException when it is null, so a
        // constructed ShowToast never holds a null variant.
        variant.getClass();
        this.toastRes = toastRes;
        this.variant = variant;
    }

    @Override
    public final String toString() {
        return "ShowToast(toastRes=" + this.toastRes + ", variant=" + this.variant + ")";
    }

    /**
     * Combines both fields with multiplier 31, e.g. toastRes 5 gives 5 * 31 = 155 plus the
     * variant's hash.
     */
    @Override
    public final int hashCode() {
        int toastResHash = Integer.hashCode(this.toastRes);
        return toastResHash * 31 + this.variant.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        boolean result = true;
        if (this != other) {
            if (other instanceof ShowToast) {

                ShowToast toast = (ShowToast) other;

                if (this.toastRes == toast.toastRes) {

                    // variant is compared by reference, not with equals.
                    if (this.variant != toast.variant) {
                        result = false;
                    }
                }
                else
                {
                    result = false;
                }
            }
            else
            {
                result = false;
            }


        }

        return result;
    }
}
