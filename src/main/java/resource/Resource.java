/*
 * Wraps an int as a ToastMessage value whose equality, hash and text form depend on that int
 * alone.
 */
package resource;


public final class Resource implements ToastMessage {
    public final int value;

    public Resource(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Resource)) {
            return false;
        }
        if (this.value != ((Resource) obj).value) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Two Resources with equal values hash alike, which matches equals.
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "Resource(value=" + this.value + ")";
    }
}
