package com.lenovo.club.app.page.user.listener;

/**
 * Answer of the privacy warning dialog on the sign-in screens.
 */
public interface OnSelectCallback {

    void onAgree();

    void onCancle();
}
