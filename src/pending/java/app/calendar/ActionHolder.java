package app.calendar;

import s4.AccountStore;

public final class ActionHolder {
    public final AccountStore action;

    public ActionHolder(AccountStore action) {
        action.getClass();
        this.action = action;
    }
}
