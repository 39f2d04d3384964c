/*
 * Called on dismissal with the dismissed object, passed as a plain Object.
 */
package com.lenovo.pickerview.listener;

public interface OnDismissListener {

    void onDismiss(Object o);

}
