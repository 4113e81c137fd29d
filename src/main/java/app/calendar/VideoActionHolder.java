package app.calendar;

import app.data.AccountStore;

/**
 * Holds the style catalogue the loading screen reads video styles from.
 */
public final class VideoActionHolder {
    public final AccountStore action;

    public VideoActionHolder(AccountStore action) {
        action.getClass();
        this.action = action;
    }
}
