package com.lenovo.club.app.pageinfo;

/**
 * Who caused a tracked record: the user (clicks, exposure) or the app itself (page changes).
 * ClubMonitor and VisibleMonitor store the code as the cell's type.
 */
public enum ActionType {
    SysAction(0),
    UserAction(1);

    private final int code;

    ActionType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
