/*
 * Contract for a component that is handed an app bar offset flag and exposes its AppBarLayout.
 */
package com.lenovo.club.app.common;

import com.google.android.material.appbar.AppBarLayout;

public interface IAppBarOffsetStatus {
    void onOffsetAppBar(int flag);

    AppBarLayout getAppBarLayout();
}
