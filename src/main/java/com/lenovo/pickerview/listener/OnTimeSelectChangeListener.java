/*
 * Receives the newly selected date each time it changes.
 */
package com.lenovo.pickerview.listener;

import java.util.Date;

/**
 * Time change callback
 */
public interface OnTimeSelectChangeListener {

    void onTimeSelectChanged(Date date);

}
