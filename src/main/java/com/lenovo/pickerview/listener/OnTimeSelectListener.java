/*
 * Delivers a confirmed date together with a related view.
 */
package com.lenovo.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Time callback
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);

}
