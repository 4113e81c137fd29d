/*
 * An image editor event asking for a toast, made of an int resource id and a MessageSeverity. It
 * is compared by value, so two toasts with the same id and severity are equal.
 */
package app.welvevan;

import resource.MessageSeverity;

public final class ShowToast extends ImageEditorUiEvent {
    public final int toastRes;
    public final MessageSeverity variant;

    public ShowToast(int toastRes, MessageSeverity variant) {
        this.toastRes = toastRes;
        this.variant = variant;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShowToast)) {
            return false;
        }
        ShowToast showToast = (ShowToast) other;
        if (this.toastRes != showToast.toastRes) {
            return false;
        }
        // The severity is compared with ==, not equals.
        return this.variant == showToast.variant;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Integer.hashCode(this.toastRes);
        // Hashes the id, multiplies by 31 and adds the severity hash: id 5 gives 155 plus that
        // hash. A null variant throws NullPointerException here.
        return (iHashCode * 31) + this.variant.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowToast(toastRes=" + this.toastRes + ", variant=" + this.variant + ")";
    }
}
