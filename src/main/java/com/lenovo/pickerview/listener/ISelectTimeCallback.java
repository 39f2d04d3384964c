/*
 * Signals that the selected time changed, without passing the new value.
 */
package com.lenovo.pickerview.listener;

/**
 * Time callback
 */
public interface ISelectTimeCallback {

    void onTimeSelectChanged();

}
