/*
 * Gives the systembartint library's status and navigation bar tinting a class name in this
 * package.
 */
package com.lenovo.club.app.common;

import android.app.Activity;

/**
 * 状态栏/导航栏着色，由 systembartint 库完成
 */
public class SystemBarTintManager extends com.readystatesoftware.systembartint.SystemBarTintManager {

    public SystemBarTintManager(Activity activity) {
        super(activity);
    }
}
