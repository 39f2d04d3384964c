/*
 * Static helpers that hide or show the soft keyboard through InputMethodManager and set the
 * window's soft input mode to resize or pan at the same time. Most of them take a Context that
 * must really be an Activity, because they cast it. setHintKeyboardView walks a view tree so that
 * touching any non-EditText view hides the keyboard.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardHelper {
    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Context activity) {
        // The cast throws for a non-Activity context, and the null check covers only a null
        // argument. Nothing happens unless some view has focus. The window switches to
        // ADJUST_RESIZE before the keyboard is hidden through the focused view's token.
        Activity parentActivity = (Activity) activity;
        if (parentActivity != null) {
            InputMethodManager m = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (m.isActive() && parentActivity.getCurrentFocus() != null) {
                parentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                m.hideSoftInputFromWindow(parentActivity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void hideKeyboard(Context context, IBinder binder) {
        // Works with any Context, because it needs only the system service and a window token,
        // which can come from a view that is not focused.
        InputMethodManager inputManger = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManger != null) {
            inputManger.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static void hideKeyboardPan(Context activity) {
        // Same as hideKeyboard, except the window is left in ADJUST_PAN, so the layout pans
        // instead of resizing when the keyboard next appears.
        Activity parentActivity = (Activity) activity;
        if (parentActivity != null) {
            InputMethodManager m = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (m.isActive() && parentActivity.getCurrentFocus() != null) {
                parentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                m.hideSoftInputFromWindow(parentActivity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboard(Context activity) {
        Activity parentActivity = (Activity) activity;
        if (parentActivity != null) {
            InputMethodManager imm = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Requires a focused view, because getCurrentFocus is dereferenced directly. The mode
            // marks the keyboard hidden by default with resize, and toggleSoftInput then switches
            // the keyboard's current visibility.
            parentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            imm.showSoftInputFromInputMethod(parentActivity.getCurrentFocus().getWindowToken(), 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘
     */
    public static void showKeyboardPan(Context activity) {
        Activity parentActivity = (Activity) activity;
        if (parentActivity != null) {
            InputMethodManager imm = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Same steps as showKeyboard, but with ADJUST_PAN instead of resize.
            parentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            imm.showSoftInputFromInputMethod(parentActivity.getCurrentFocus().getWindowToken(), 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 显示软键盘并保持可见
     */
    public static void showKeyboardAlwaysVisible(Context activity, View view) {
        Activity parentActivity = (Activity) activity;
        if (parentActivity != null) {
            InputMethodManager imm = (InputMethodManager) parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Uses the given view's window token instead of the focused view's, so no focus is
            // needed, and sets the keyboard always visible together with resize.
            parentActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            imm.showSoftInputFromInputMethod(view.getWindowToken(), 0);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置触摸非输入框收起键盘
     *
     * @param view            view
     * @param activityContext 当前Activity的context
     */
    public static void setHintKeyboardView(final Context activityContext, View view) {
        if (null == activityContext) {
            return;
        }
        // setOnTouchListener replaces any listener already on the view. Returning false leaves the
        // touch unconsumed, so the view still handles it after the keyboard is hidden.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    KeyboardHelper.hideKeyboard(activityContext);
                    return false;
                }
            });
        }

        /** 如果是容器，递归 */
        if (view instanceof ViewGroup) {
            // Recurses into every child, so one call on a layout root covers all descendants
            // present at that moment; views added later get no listener.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setHintKeyboardView(activityContext, innerView);
            }
        }
    }
}
