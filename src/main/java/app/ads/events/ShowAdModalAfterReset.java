/*
 * Stateless UiEvent subclass exposing a reusable INSTANCE; with no fields, its equality, hash and
 * string form are identical for every instance.
 */
package app.ads.events;

public final class ShowAdModalAfterReset extends app.events.UiEvent {
    public static final ShowAdModalAfterReset INSTANCE = new ShowAdModalAfterReset();

    public ShowAdModalAfterReset() {
    }

    @Override
    public final String toString() {
        return "ShowAdModalAfterReset";
    }

    @Override
    public final int hashCode() {
        return 1610367550;
    }

    /**
     * The identity branch and the instanceof branch both give true, so only the type decides.
     */
    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof ShowAdModalAfterReset)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
