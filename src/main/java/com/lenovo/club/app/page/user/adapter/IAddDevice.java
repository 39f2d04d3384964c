/*
 * Callback that the device adapter's add tiles invoke when tapped.
 */
package com.lenovo.club.app.page.user.adapter;

public interface IAddDevice {

    void onAddDevice();
}
