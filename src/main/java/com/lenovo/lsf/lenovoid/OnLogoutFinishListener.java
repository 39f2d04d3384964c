package com.lenovo.lsf.lenovoid;

/**
 * Told when the device account was signed out.
 */
public interface OnLogoutFinishListener {

    void onLogoutFinish();
}
