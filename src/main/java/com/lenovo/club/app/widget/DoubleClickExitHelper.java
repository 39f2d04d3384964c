/*
 * Turns the back key into a two-press exit. The first press opens a 2000 ms window and shows a
 * hint; a second press inside that window saves the logs and quits the app. isOnKeyBacking is the
 * shared state: onKeyDown sets it, and a Runnable posted on a main-thread Handler clears it when
 * the window ends. The owning Activity forwards its onKeyDown calls here.
 */
package com.lenovo.club.app.widget;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.errorinfo.ErrorGather;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.VisibleMonitor;
import com.lenovo.club.app.util.HomeBottomJsonButtonHelper;
import com.lenovo.club.app.util.ToastHelper;

public class DoubleClickExitHelper {

    private final Activity mActivity;

    private boolean isOnKeyBacking;

    private Handler mHandler;

    private ToastHelper mBackToast;

    /**
     * 双击返回按钮退出部分的逻辑
     */
    public DoubleClickExitHelper(Activity activity) {
        mActivity = activity;
        mHandler = new Handler(Looper.getMainLooper());
    }

    private Runnable onBackTimeRunnable  = new Runnable() {
        @Override
        public void run() {
            isOnKeyBacking = false;
        }
    };

    /**
     * activity的onKeyDown事件中调用这个方法
     * 在双击返回键的事件处理完之后返回true，否则返回false
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys return false, so the Activity handles them normally.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return false;
        }

        if (isOnKeyBacking) {
            // Dropping the pending reset keeps the flag from being cleared while the exit runs.
            mHandler.removeCallbacks(onBackTimeRunnable);
            if(mBackToast != null)
                mBackToast.cancel();

            HomeBottomJsonButtonHelper.getInstance().cancel();

            //应用退出时，触发数据自动保存机制
            ClubMonitor.getMonitorInstance().saveLog();
            VisibleMonitor.getMonitorInstance().saveLog();
            ErrorGather.getGatherInstance().saveLog();

            AppManager.getAppManager().AppExit();
            return true;
        } else {
            isOnKeyBacking = true;
            // The hint toast is built on the first press after a 50 ms delay, then reused by later
            // presses.
            if(mBackToast == null) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        View contentView = mActivity.findViewById(android.R.id.content);
                        mBackToast = ToastHelper.getMessageToast(contentView, R.string.tip_double_click_exit);
                        if(mBackToast != null) {
                            mBackToast.show();
                        }
                    }
                }, 50);
            } else {
                mBackToast.show();
            }
            // Each first press schedules a fresh reset; without it, the flag would stay set and
            // any later single press would quit.
            mHandler.postDelayed(onBackTimeRunnable, 2000);
            return true;
        }
    }
}
