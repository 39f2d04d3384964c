/*
 * Single-method action that requests sign-in calendar data for a Long range and a display flag.
 */
package com.lenovo.club.app.core.sign;

public interface SignCalAction {
    public void requestSigninCal(Long preSat,Long nextSat, boolean isShowCalView);
}
