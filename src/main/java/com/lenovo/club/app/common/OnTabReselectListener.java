/*
 * Declares one no-argument callback, onTabReselect, for implementers to handle.
 */
package com.lenovo.club.app.common;

public interface OnTabReselectListener {
    void onTabReselect();
}
