/*
 * Reports the index of a selected item.
 */
package com.lenovo.pickerview.listener;

/**
 * Selection listener
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
