/*
 * A chain of setters stores the settings, then show() adds a newly created rounded TextView to a
 * layout on screen and posts its removal on a main-looper Handler. cancel() is the one place the
 * view is removed. It runs from the posted mDismiss, from show() before a new view is added, or
 * from callers, and it fires OnDisappearListener only when a view was really removed.
 */
package com.lenovo.club.app.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 页面内的提示（不依赖系统通知权限）：把提示文字加到 Activity 的内容区（或 setViewRoot 指定的布局）上，
 * 显示 duration 后移除并回调 OnDisappearListener。duration 为 Toast.LENGTH_SHORT/LENGTH_LONG 或毫秒数。
 */
public class XToast {

    public interface OnDisappearListener {
        void onDisappear(XToast xToast);
    }

    /**
     * Shared by every XToast; removeCallbacks with each instance's own mDismiss only affects that
     * instance.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    private final Context mContext;
    private String mText;
    private int mAnimation;
    private int mDuration = Toast.LENGTH_SHORT;
    private int mGravity = Gravity.CENTER;
    private ViewGroup mViewRoot;
    private OnDisappearListener mOnDisappearListener;
    private TextView mView;
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            cancel();
        }
    };

    private XToast(Context context) {
        mContext = context;
    }

    public static XToast create(Context context) {
        return new XToast(context);
    }

    public XToast setText(String text) {
        mText = text;
        return this;
    }

    /**
     * 进出场动画的样式资源，0 为不用动画
     */
    public XToast setAnimation(int animationStyle) {
        mAnimation = animationStyle;
        return this;
    }

    public XToast setDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public XToast setGravity(int gravity) {
        mGravity = gravity;
        return this;
    }

    public XToast setViewRoot(ViewGroup viewRoot) {
        mViewRoot = viewRoot;
        return this;
    }

    public XToast setOnDisappearListener(OnDisappearListener listener) {
        mOnDisappearListener = listener;
        return this;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mContext.getResources().getDisplayMetrics());
    }

    public void show() {
        ViewGroup root = mViewRoot;
        // Without setViewRoot, only an Activity context supplies a root, and any other context
        // makes show() do nothing.
        if (root == null && mContext instanceof Activity) {
            root = ((Activity) mContext).findViewById(android.R.id.content);
        }
        if (root == null) {
            return;
        }
        // Removes this instance's earlier view and pending dismissal first, which also fires
        // onDisappear for it, so repeated show() calls never stack views.
        cancel();
        mView = new TextView(mContext);
        mView.setText(mText);
        mView.setTextColor(Color.WHITE);
        mView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mView.setPadding(dp(16), dp(10), dp(16), dp(10));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(6));
        mView.setBackground(bg);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, mGravity);
        lp.setMargins(dp(24), dp(64), dp(24), dp(64));
        // Gravity and margins travel in FrameLayout.LayoutParams. show() touches views, so it must
        // run on the main thread.
        root.addView(mView, lp);
        // Any non-zero animation style only triggers a 200 ms fade-in; removal has no animation.
        if (mAnimation != 0) {
            mView.setAlpha(0f);
            mView.animate().alpha(1f).setDuration(200).start();
        }
        // Toast.LENGTH_LONG becomes 3500 ms and Toast.LENGTH_SHORT becomes 2000 ms. Any other
        // value is read as milliseconds, so a millisecond count equal to either constant is read
        // as that constant.
        long millis = mDuration == Toast.LENGTH_LONG ? 3500 : mDuration == Toast.LENGTH_SHORT ? 2000 : mDuration;
        HANDLER.postDelayed(mDismiss, millis);
    }

    public void cancel() {
        HANDLER.removeCallbacks(mDismiss);
        if (mView != null && mView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mView.getParent()).removeView(mView);
            // Cleared before the listener runs, so a listener that calls show() again finds
            // nothing left to remove.
            mView = null;
            if (mOnDisappearListener != null) {
                mOnDisappearListener.onDisappear(this);
            }
        }
    }
}
