/*
 * Stateless event sent when a native ad opens. All instances compare equal, so the constant hash
 * code keeps equals and hashCode consistent, and NativeAdListener sends INSTANCE.
 */
package ads.adapter;

import org.jetbrains.annotations.NotNull;

public final class OnAdOpened extends AdEvent {

    public static final OnAdOpened INSTANCE = new OnAdOpened();

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OnAdOpened)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return -971372023;
    }

    @NotNull
    @Override
    public String toString() {
        return "OnAdOpened";
    }
}
