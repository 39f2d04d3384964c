/*
 * Callbacks that receive a tab name on a tab change or repeat.
 */
package com.lenovo.club.app.widget.BottomNavigator;

public interface OnBottomTabChangeListener {
    void onTabChange(String tabName);

    void onRepeat(String tabName);
}
