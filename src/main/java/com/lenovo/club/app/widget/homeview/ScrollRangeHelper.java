/*
 * Singleton that, after a registered RecyclerView stops scrolling, builds a rect in that list's
 * local coordinates, stretched by the distance just scrolled, and hands it to RvRealVisibleUtil. A
 * scroll listener records the offset when a scroll begins. On idle, a Handler message runs the
 * computation after the current callback returns. Registered child lists only trigger an
 * unstretched visible rect of the main list. The main list reference is dropped on detach. The
 * Handler is built with the current thread's Looper, so the first getInstance call needs a Looper
 * thread.
 */
package com.lenovo.club.app.widget.homeview;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.pageinfo.rvvisible.RvRealVisibleUtil;
import com.lenovo.club.app.service.utils.Logger;

/**
 * @describe 计算 第一个RecyclerView的偏移
 */
public class ScrollRangeHelper {

    /**
     * volatile so the double-checked lock in getInstance publishes a fully built object.
     */
    private static volatile ScrollRangeHelper instance;

    private static final int COMPUTE_RANGE = 100;
    private static final int COMPUTE_CHILD_RANGE = 101;

    private static final String TAG = "ScrollRangeHelper";

    private RecyclerView mRecyclerView;

    private int startScrollOffset;
    private int finalScrollOffset;

    /**
     * True from the first onScrolled until idle, so startScrollOffset is recorded only once per
     * scroll.
     */
    private boolean isScrolling = false;
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case COMPUTE_RANGE:
                    computeVisibledRange();
                    break;
                case COMPUTE_CHILD_RANGE:
                    computeChildVisibledRange();
                    break;
            }
            return true;
        }
    });

    private ScrollRangeHelper() {
    }

    public static ScrollRangeHelper getInstance() {
        if (null == instance) {
            synchronized (ScrollRangeHelper.class) {
                if (null == instance) {
                    instance = new ScrollRangeHelper();
                }
            }
        }
        return instance;
    }

    public void registerRV(RecyclerView rv) {
        // The field is set before the null check, so passing null clears it and then throws.
        this.mRecyclerView = rv;
        if (rv == null) {
            throw new NullPointerException("The RecyclerView is null");
        }
        rv.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // On reattach the reference is restored only if it was cleared; a different list
                // registered meanwhile stays in place.
                if (mRecyclerView == null) {
                    mRecyclerView = (RecyclerView) v;
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mRecyclerView == v) {
                    mRecyclerView = null;
                }
            }
        });
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.debug(TAG, "停止滚动");
                    isScrolling = false;
                    // Posted rather than called directly, so the work runs on the Handler's looper
                    // after the idle callback.
                    mHandler.sendEmptyMessage(COMPUTE_RANGE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isScrolling) {
                    return;
                }
                isScrolling = true;
                startScrollOffset = recyclerView.computeVerticalScrollOffset();
            }
        });
    }

    /**
     * 延迟后强制重新计算可见范围
     */
    public void initDefaultVisibleRange(long delay) {
        // With no scroll since the last record, the stored startScrollOffset is reused, which is 0
        // before any scroll.
        mHandler.sendEmptyMessageDelayed(COMPUTE_RANGE, delay);
    }

    private void computeVisibledRange() {
        if (mRecyclerView == null) {
            return;
        }
        finalScrollOffset = mRecyclerView.computeVerticalScrollOffset();
        Rect rect = new Rect();
        mRecyclerView.getLocalVisibleRect(rect);
        Logger.debug(TAG, "finalScrollOffset--> " + finalScrollOffset);
        Logger.debug(TAG, "startScrollOffset--> " + startScrollOffset);
        // Example: start 400, final 700 gives diff 300, so the top moves 300 up to cover rows
        // scrolled past. A diff of -200 pushes the bottom down by 200. A diff of 0 takes the else
        // branch and leaves the rect unchanged.
        int diff = finalScrollOffset - startScrollOffset;
        Rect rect1 = null;
        if (diff > 0) {
            //手指从下往上滑动 上划
            Logger.debug(TAG, "上滚");
            rect.top = rect.top - diff;
            rect1 = new Rect(rect.left, rect.top, rect.right, rect.bottom);
        } else {
            //手指从上往下滑动 下划
            Logger.debug(TAG, "下滚");
            rect.bottom = rect.bottom - diff;
            rect1 = new Rect(rect.left, rect.top, rect.right, rect.bottom);
        }
        RvRealVisibleUtil.getInstance().calculateRealVisible(rect1);
    }

    /**
     * Only a listener is added; the child list itself is not stored.
     */
    public void registerChildRV(RecyclerView rv) {
        rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Logger.debug(TAG, "停止滚动");
                    mHandler.sendEmptyMessage(COMPUTE_CHILD_RANGE);
                }
            }
        });
    }

    /**
     * Always measures the main list, whichever child list stopped, with no stretching by scroll
     * distance.
     */
    private void computeChildVisibledRange() {
        if (mRecyclerView == null) {
            return;
        }
        Rect rect = new Rect();
        mRecyclerView.getLocalVisibleRect(rect);
        RvRealVisibleUtil.getInstance().calculateRealVisible(rect);
    }
}
