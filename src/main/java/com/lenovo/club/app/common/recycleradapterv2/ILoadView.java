/*
 * Contract shared by load views: set a state, read it back, expose the root view.
 */
package com.lenovo.club.app.common.recycleradapterv2;

import android.view.View;

/**
 * 加载相关view父接口
 */

public interface ILoadView {
    void showLayout(int state);

    int getState();

    View getRootView();
}
