/*
 * Shows a pushed AI message as a PopupWindow placed at a fixed offset over the current top
 * activity. The popup contains the message text, an optional text colour and a background image;
 * once the image loads, its aspect ratio sets the image height and the text's top margin. The
 * message is dismissed after a timeout, by dragging it upward far enough, or by a click, which
 * records an event, runs a shared click task and notifies the callback. One instance reuses its
 * popup and content view across calls, and each showMessage replaces the callback and restarts the
 * auto-dismiss timer.
 */
package com.lenovo.club.app.ai.message;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.AppManager;
import com.lenovo.club.app.R;
import com.lenovo.club.app.pageinfo.ClubMonitor;
import com.lenovo.club.app.pageinfo.EventType;
import com.lenovo.club.app.service.perception.model.AIPerceptionInfo;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.util.StringUtils;
import com.lenovo.club.app.util.TDevice;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import play.club.clubtag.utils.ImageLoaderUtils;

/**
 * description: AI推送处理辅助类
 */
public class AICustomPushMessageHelper {

    /**
     * Auto-dismiss delay in milliseconds, i.e. 10 seconds.
     */
    private final static int LONG_TIME = 10 * 1000;
    private View mContentView;
    private PopupWindow mPw;
    private int mWidth;
    private int mOriginX;
    private int mOriginY;
    /**
     * Drag distance that decides, on release, whether the popup snaps back or is dismissed.
     */
    private int minTouchOffset;
    private Callback mCallback;
    private ImageView mIvMessageBg;
    private TextView mContentTv;
    private Runnable mDismissTask;

    public interface Callback {
        /**
         * 消息关闭
         */
        void onMessageDismiss();

        /**
         * 消息点击
         */
        void onMessageClick();
    }

    public AICustomPushMessageHelper(Context context) {
        mWidth = (int) (TDevice.getScreenWidth(context) - context.getResources().getDimension(R.dimen.space_20));
        mOriginX = context.getResources().getDimensionPixelSize(R.dimen.space_10);
        mOriginY = context.getResources().getDimensionPixelSize(R.dimen.space_50);
        // One fifth of the vertical origin; e.g. mOriginY=150 gives a release threshold of 30 px.
        minTouchOffset = mOriginY / 5;
        // Inflated with the application context, so the view is not bound to any single activity.
        mContentView = View.inflate(AppContext.context(), R.layout.layout_custom_ai_message, null);
        mIvMessageBg = mContentView.findViewById(R.id.iv_message_bg);
        mContentTv = mContentView.findViewById(R.id.tv_msg_content);
        mPw = new PopupWindow(mContentView);
        mPw.setWidth(mWidth);
        mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mPw.setBackgroundDrawable(new BitmapDrawable());
        mPw.setAnimationStyle(R.style.PopupAnimationTop);
        // Lets the popup window move past the screen bounds while it is dragged upward.
        mPw.setClippingEnabled(false);
        mContentView.setOnTouchListener(new View.OnTouchListener() {
            // Per-gesture state: orgY is the raw Y at ACTION_DOWN, and offsetY is the latest drag
            // distance from it, which is negative when dragging up.
            int orgY = 0;
            int offsetY = 0;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        orgY = (int) event.getRawY();
                        offsetY = 0;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetY = (int) event.getRawY() - orgY;
                        if (offsetY < 0) {
                            // The popup follows the finger until the drag reaches mOriginY; with
                            // mOriginY=150, a -60 drag moves it to y=90, and -150 or more
                            // dismisses it at once.
                            if (Math.abs(offsetY) < mOriginY) {
                                mPw.update(mOriginX, mOriginY + offsetY, -1, -1, true);
                            } else {
                                mPw.dismiss();
                                if (mCallback != null) {
                                    mCallback.onMessageDismiss();
                                }
                            }
                            // Upward moves are consumed; downward moves fall through and return
                            // false.
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_UP:
                        // On release, an upward drag below the threshold snaps back; with
                        // threshold 30, -20 returns to mOriginY and -40 dismisses.
                        if (offsetY < 0) {
                            if (Math.abs(offsetY) < minTouchOffset) {
                                mPw.update(mOriginX, mOriginY, -1, -1, true);
                            } else {
                                mPw.dismiss();
                                if (mCallback != null) {
                                    mCallback.onMessageDismiss();
                                }
                            }
                            // Returning true keeps onTouchEvent from seeing this ACTION_UP, so the
                            // click listener does not fire after an upward drag.
                            return true;
                        } else {
                            // Releases that are not upward return false, so the view's normal
                            // handling can perform the click.
                            offsetY = 0;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    /**
     * 显示消息
     *
     * @param data     数据源
     * @param callback 回调
     */
    public void showMessage(AIPerceptionInfo data, Callback callback) {
        // Replaces any earlier callback, so later dismiss and click events from this popup go only
        // to the newest caller.
        mCallback = callback;
        // Expects a current top activity; it supplies both the placeholder drawable and the window
        // the popup is anchored to.
        Activity topActivity = AppManager.getAppManager().currentActiveTopActivity();
        mPw.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mContentTv.setText(data.getPopupContent());
        // The colour is set only when a value is given; a value that fails to parse is caught and
        // logged, so the text keeps whatever colour it already had, which may be one from an
        // earlier message.
        if (!StringUtils.isEmpty(data.getFontColorValue())) {
            try {
                mContentTv.setTextColor(Color.parseColor(data.getFontColorValue()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        ImageLoaderUtils.displayLocalImage(data.getPic(), mIvMessageBg, topActivity.getDrawable(R.drawable.color_img_default),
                new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide apply its default failure handling to the
                        // target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        ViewGroup.LayoutParams layoutParams = mIvMessageBg.getLayoutParams();
                        Logger.debug("AIPerceptionHelper", "layoutParams width=" + layoutParams.width + ", " + "height=" + layoutParams.height);
                        Logger.debug("AIPerceptionHelper", "resource width=" + resource.getIntrinsicWidth() + ", height=" + resource.getIntrinsicHeight());
                        // Scales the image height to the popup width while keeping its aspect
                        // ratio; e.g. mWidth=1000 with a 750x300 image gives 400.
                        float ratio = 1f * mWidth * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                        if (layoutParams.height != (int) ratio) {
                            layoutParams.height = (int) ratio;
                            mIvMessageBg.setLayoutParams(layoutParams);
                        }
                        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) mContentTv.getLayoutParams();
                        // Places the text 40% of the way down the image; a height of 400 gives a
                        // top margin of 160.
                        params.topMargin = (int) (layoutParams.height * 0.4f);
                        mContentTv.setLayoutParams(params);
                        // Returning false lets Glide still set the loaded drawable on the
                        // ImageView.
                        return false;
                    }
                });
        // Shown at absolute offsets over the top activity's decor view, with no gravity applied.
        mPw.showAtLocation(topActivity.getWindow().getDecorView(), Gravity.NO_GRAVITY, mOriginX, mOriginY);
        // Cancels the timer from a previous show so each message gets the full delay.
        mContentView.removeCallbacks(mDismissTask);
        mDismissTask = new Runnable() {
            @Override
            public void run() {
                // The isShowing check prevents a second onMessageDismiss when the popup was
                // already closed by a drag or a click.
                if (mPw != null && mPw.isShowing()) {
                    mPw.dismiss();
                    if (mCallback != null) {
                        mCallback.onMessageDismiss();
                    }
                }
            }
        };
        mContentView.postDelayed(mDismissTask, LONG_TIME);

        // Rebound on every show so the click uses the current message's data.
        mContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClubMonitor.getMonitorInstance().eventAction("collectAiPerception", EventType.COLLECTION, data.getId() + "_" + data.getPopupContent(), true);
                // The click task receives the current FragmentActivity from AppManager, which is a
                // different lookup from the top activity used for display.
                FragmentActivity activity = AppManager.getAppManager().currentActivity();
                AIMessageClickHelper.Companion.getInstance().executeClickTask(activity);
                if (mCallback != null) {
                    mCallback.onMessageClick();
                }
                // A click dismisses the popup without calling onMessageDismiss; only
                // onMessageClick is reported.
                if (mPw != null && mPw.isShowing()) {
                    mPw.dismiss();
                }
                // Reports the click to the Sensors Data auto-tracking helper.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }
}
