/*
 * Receives a view so a caller can customise a layout.
 */
package com.lenovo.pickerview.listener;

import android.view.View;

public interface CustomListener {

    void customLayout(View v);

}
