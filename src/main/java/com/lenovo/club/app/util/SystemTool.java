/*
 * On Android 9 and later, gives each non-main process its own WebView data directory, using the
 * process name as the suffix. The main process, whose name equals the package name, keeps the
 * default directory. The call must happen before any WebView is created in that process.
 */
package com.lenovo.club.app.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Process;
import android.webkit.WebView;

/**
 * 系统相关处理
 */
public class SystemTool {

    /**
     * Android 9 起，多个进程使用 WebView 时必须各自有数据目录：非主进程用进程名作目录后缀
     */
    public static void fixWebViewMultiProcessIssue(Context context) {
        // setDataDirectorySuffix exists only from API 28, so older devices skip the call.
        if (context == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return;
        }
        String processName = getProcessName(context);
        if (processName != null && !context.getPackageName().equals(processName)) {
            try {
                WebView.setDataDirectorySuffix(processName);
            } catch (IllegalStateException e) {
                // a WebView was already created in this process
            }
        }
    }

    private static String getProcessName(Context context) {
        int pid = Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            return null;
        }
        // Finds the current process by its pid in the running-process list; returns null when it
        // is absent or the list is unavailable.
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }
}
