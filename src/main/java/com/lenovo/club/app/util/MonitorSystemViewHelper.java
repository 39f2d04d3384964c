/*
 * Singleton for a system-overlay monitor. It holds the WindowManager, layout parameters for a
 * bottom-anchored overlay half the screen tall, and the list of recent entries shown in
 * mContentTextView. addMonitorData prepends an entry, keeps the newest 10 and renders them all
 * again as pretty-printed JSON, but only while mInit is true. The entry list and content view are
 * package-visible so that MonitorSystemViewCopyListener can read and clear them.
 */
package com.lenovo.club.app.util;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.lenovo.club.app.AppContext;

import java.util.LinkedList;
import java.util.List;

public class MonitorSystemViewHelper {

    private static MonitorSystemViewHelper mMonitorHelper;
    private static final String TAG = "MonitorHelper";
    boolean mVisible = false;
    WindowManager.LayoutParams mScrollViewParams;
    WindowManager.LayoutParams mTestParams;
    TextView mContentTextView;
    TextView mTestTextView;
    ScrollView mScrollView;

    /**
     * Newest entry sits at index 0; a LinkedList makes insertion at the head constant-time.
     */
    List<String> mData = new LinkedList<>();


    int mTouchSlop;
    private int mOriginX;
    private int mOriginY;

    WindowManager mWindowManager;

    private boolean mInit = false;
    private int mHeight = (int) (TDevice.getScreenHeight(AppContext.getInstance()) / 2.0f);


    /**
     * The window service comes from the application context, so the manager is not bound to any
     * activity.
     */
    private MonitorSystemViewHelper() {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) AppContext.context().getApplicationContext()
                    .getSystemService(Context.WINDOW_SERVICE);
        }
    }

    public static synchronized MonitorSystemViewHelper getInstance() {
        if (mMonitorHelper == null) {
            mMonitorHelper = new MonitorSystemViewHelper();
        }
        return mMonitorHelper;
    }

    /**
     * TYPE_APPLICATION_OVERLAY needs API 26 or later and the draw-over-other-apps permission.
     * NOT_FOCUSABLE and NOT_TOUCH_MODAL let key input and touches outside the overlay reach the
     * windows below. mHeight and mOriginY are read when this method runs.
     */
    private void initContentViewParam() {
        mScrollViewParams = new WindowManager.LayoutParams();
        mScrollViewParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        mScrollViewParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        mScrollViewParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mScrollViewParams.height = mHeight;
        mScrollViewParams.gravity = Gravity.BOTTOM;
        mScrollViewParams.y = mOriginY;
        mScrollViewParams.format = PixelFormat.RGBA_8888;
    }

    public void start() {
    }


    public void onForeground() {
    }

    public void onBackground() {
    }

    public void addMonitorData(String data) {
        // Entries that arrive while mInit is false are dropped, not queued.
        if (!mInit) return;
        // newest entry first, at most 10 kept
        mData.add(0, data);
        // Eleven entries after the insert means index 10, the oldest, is removed, leaving 10.
        if (mData.size() > 10) {
            mData.remove(10);
        }
        StringBuilder buffer = new StringBuilder();
        for (String s : mData) {
            // If an entry cannot be parsed, Gson throws JsonSyntaxException and the view is left
            // unchanged, although the new entry already sits in mData.
            String json = new GsonBuilder().setPrettyPrinting().create().toJson(JsonParser.parseString(s));
            buffer.append(json).append("\n\n");
        }
        mContentTextView.setText(buffer.toString());
    }

}
