/*
 * A UiEvent subclass with no fields; equality is by type alone and hashCode is a constant, so
 * every instance is interchangeable with INSTANCE.
 */
package app.ads.events;

public final class OnLoadAdSuccess extends app.events.UiEvent {
    public static final OnLoadAdSuccess INSTANCE = new OnLoadAdSuccess();

    public OnLoadAdSuccess() {
    }

    /**
     * The label begins with a lowercase letter, unlike the class name.
     */
    @Override
    public final String toString() {
        return "onLoadAdSuccess";
    }

    @Override
    public final int hashCode() {
        return 2063056409;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if (this == other) {
            result = true;
        } else if (!(other instanceof OnLoadAdSuccess)) {
            result = false;
        } else {
            result = true;
        }

        return result;
    }
}
