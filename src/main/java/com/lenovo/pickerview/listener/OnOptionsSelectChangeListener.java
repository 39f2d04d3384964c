/*
 * Reports the three option indices each time the selection changes.
 */
package com.lenovo.pickerview.listener;

/**
 * Option change callback
 */
public interface OnOptionsSelectChangeListener {

    void onOptionsSelectChanged(int options1, int option2, int options3);

}
