/*
 * Delivers three chosen option indices together with a related view.
 */
package com.lenovo.pickerview.listener;

import android.view.View;

/**
 * Option callback
 */
public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int option2, int options3, View v);

}
