/*
 * Holds one non-null AccountStore; the constructor's getClass() call rejects null with
 * NullPointerException.
 */
package app.calendar;

import app.data.AccountStore;

public final class ActionHolder {
    public final AccountStore action;

    public ActionHolder(AccountStore action) {
        action.getClass();
        this.action = action;
    }
}
