/*
 * Carries a single unbind count, set once by the constructor and read through getUnbindAmount.
 */
package com.lenovo.club.app.page.user.userinfo;

public class UnbindEvent {
    private int unbindAmount;

    public int getUnbindAmount() {
        return unbindAmount;
    }

    public UnbindEvent(int unbindAmount) {
        this.unbindAmount = unbindAmount;
    }
}
