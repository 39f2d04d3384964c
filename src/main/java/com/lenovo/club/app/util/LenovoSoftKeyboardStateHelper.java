/*
 * Detects when the soft keyboard opens or closes by watching layout changes of an activity's root
 * view, then notifies registered listeners. The constructor registers the helper as a global
 * layout listener and records the navigation bar height once, if a bar is shown. Each layout pass
 * measures the height hidden below the visible frame. The open state flips only when that height
 * crosses 100 pixels, which triggers the matching callback.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import com.lenovo.club.app.service.utils.Logger;

import java.lang.reflect.Method;
import java.util.LinkedList;
import java.util.List;

public class LenovoSoftKeyboardStateHelper implements ViewTreeObserver.OnGlobalLayoutListener {
    public String TAG = getClass().getSimpleName();

    /**
     * Root view whose visible frame is measured. Its ViewTreeObserver holds this helper as a
     * listener from construction on.
     */
    private final View activityRootView;
    private final List<LenovoSoftKeyboardStateListener> listeners = new LinkedList<LenovoSoftKeyboardStateListener>();
    /**
     * Current open or closed state. onGlobalLayout and setIsSoftKeyboardOpened both change it, and
     * callbacks fire only on a change detected in onGlobalLayout.
     */
    private boolean isSoftKeyboardOpened;

    private int lastSoftKeyboardHeightInPx;
    /**
     * Navigation bar height in pixels, read once in the constructor. It stays 0 when no bar is
     * shown at that time.
     */
    private int navigationBar;

    public LenovoSoftKeyboardStateHelper(View activityRootView, boolean isSoftKeyboardOpened) {
        this.activityRootView = activityRootView;
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
        if (isNavigationBarShow(activityRootView.getContext())) {
            navigationBar = getNavigationBarHeight(activityRootView.getContext());
        }

        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public LenovoSoftKeyboardStateHelper(View activityRootView) {
        this(activityRootView, false);
    }

    @Override public void onGlobalLayout() {
        final Rect r = new Rect();
        //r will be populated with the coordinates of your view that area still visible.
        activityRootView.getWindowVisibleDisplayFrame(r);
        Logger.debug(TAG, "getDisplayMetrics==> " + TDevice.getDisplayMetrics(activityRootView.getContext()));
        //height hidden below the visible area, not counting the navigation bar
        int heightDiff = activityRootView.getRootView().getHeight() - r.bottom - navigationBar;

        // A difference of exactly 100 fits neither branch, so the state does not change.
        if (!isSoftKeyboardOpened && heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
            isSoftKeyboardOpened = true;
            notifyOnSoftKeyboardOpened(heightDiff);
        } else if (isSoftKeyboardOpened && heightDiff < 100) { // if less than 100 pixels, the keyboard is closed
            isSoftKeyboardOpened = false;
            notifyOnSoftKeyboardClosed();
        }
    }

    /**
     * 判断设备是否有底部虚拟导航栏
     *
     * @param context
     * @return 有虚拟导航栏就返回true, 没有就返回false
     */
    @Deprecated
    public boolean checkDeviceHasNavigationBar2(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        // Starts from the platform's "config_showNavigationBar" bool resource, if it exists.
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // The "qemu.hw.mainkeys" system property, read by reflection, overrides the resource:
            // "1" means no bar and "0" means a bar. If reflection fails, the resource value is
            // kept.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        Logger.debug(TAG, "hasNavigationBar==> " + hasNavigationBar);
        return hasNavigationBar;
    }

    /**
     * 判断设备是否有底部虚拟导航栏：既没有实体菜单键也没有实体返回键时返回true
     *
     * @param context
     * @return
     */
    @Deprecated
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        // Reports a bar only when the device has neither a permanent menu key nor a back key.
        boolean menu = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        if (!menu && !back) {
            //Has NavigationBar
            hasNavigationBar = true;
        }

        return hasNavigationBar;
    }

    /**
     * 判断是否显示了虚拟导航栏，不一定是存在吧，这个要区分清楚
     *
     * @param context
     * @return
     */
    public static boolean isNavigationBarShow(Context context) {
        // getSize excludes system decorations and getRealSize does not. A height difference is
        // taken to mean a navigation bar is showing.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point realSize = new Point();
        Point screenSize = new Point();
        display.getSize(screenSize);
        display.getRealSize(realSize);
        //可能有虚拟按键的情况
        if (realSize.y != screenSize.y) {
            return true;
        } else {
            return false;
        }
    }

    private int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        // Reads the platform's navigation bar height dimension in pixels.
        return resources.getDimensionPixelSize(id);
    }

    /**
     * Changes the state without notifying. The next layout pass compares against this value.
     */
    public void setIsSoftKeyboardOpened(boolean isSoftKeyboardOpened) {
        this.isSoftKeyboardOpened = isSoftKeyboardOpened;
    }

    public boolean isSoftKeyboardOpened() {
        return isSoftKeyboardOpened;
    }

    /**
     * @return the height in pixels hidden below the visible area when the
     * keyboard was last opened
     */
    public int getLastSoftKeyboardHeightInPx() {
        // Set only when an open is detected, so it is 0 before the first open and keeps its last
        // value after a close.
        return lastSoftKeyboardHeightInPx;
    }

    public void addLenovoSoftKeyboardStateListener(LenovoSoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    public void removeLenovoSoftKeyboardStateListener(LenovoSoftKeyboardStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Records the height before notifying, so listeners can read it through
     * getLastSoftKeyboardHeightInPx.
     */
    private void notifyOnSoftKeyboardOpened(int keyboardHeightInPx) {
        Logger.debug(TAG, "notifyOnSoftKeyboardOpened==> " + keyboardHeightInPx);
        this.lastSoftKeyboardHeightInPx = keyboardHeightInPx;
        // The loop iterates the list directly, so listeners must not be added or removed from
        // inside a callback. Null entries are skipped.
        for (LenovoSoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyOnSoftKeyboardClosed() {
        Logger.debug(TAG, "notifyOnSoftKeyboardClosed==> ");
        for (LenovoSoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface LenovoSoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }
}
