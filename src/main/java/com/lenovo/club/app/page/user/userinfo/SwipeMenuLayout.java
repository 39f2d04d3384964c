/*
 * Lays its visible children side by side, the first as wide as the row, and shows the menu by
 * scrolling the whole row to the left. onMeasure totals the menu children's widths in mMenuWidth,
 * which bounds every drag and is the scroll target for opening. While dragging, touches move the
 * scroll directly; on release it settles through smoothScrollTo. smoothScrollTo is also the only
 * place where mClosed changes and the listener is told, so moving the scroll any other way reports
 * no status.
 */
package com.lenovo.club.app.page.user.userinfo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A row whose first child fills the width and whose other children (the menu) lie to its right;
 * a left swipe reveals the menu, a right swipe or a tap on the content hides it. Listeners hear
 * when the menu opens or closes.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * The horizontal distance a finger must travel before a touch counts as a swipe.
     */
    private final int mTouchSlop;
    /**
     * The sum of the measured widths of the visible children after the first; recomputed on every
     * measure.
     */
    private int mMenuWidth;
    private float mDownX;
    private float mLastX;
    private boolean mDragging;
    /**
     * Tracks the target of the last animation, not the current scroll, because it changes as soon
     * as smoothScrollTo starts.
     */
    private boolean mClosed = true;
    private ValueAnimator mAnimator;
    private OnStatusChangedListener mListener;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnStatusChangedListener(OnStatusChangedListener listener) {
        mListener = listener;
    }

    /**
     * Widens the menu to the given width (never narrows it) and shows it whole.
     */
    public void smoothExpand(int width) {
        if (getChildCount() > 1) {
            View last = getChildAt(getChildCount() - 1);
            // Example: a 120 px menu view widened to 200 gives extra 80, which is added to
            // mMenuWidth so the open target covers the wider menu before the next measure.
            int extra = width - last.getMeasuredWidth();
            if (extra > 0) {
                LayoutParams lp = last.getLayoutParams();
                lp.width = width;
                last.setLayoutParams(lp);
                mMenuWidth += extra;
            }
        }
        smoothScrollTo(mMenuWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        mMenuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec;
            if (i == 0) {
                // The content child always gets exactly the row's width, so the menu starts just
                // off the right edge.
                childWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            } else {
                LayoutParams lp = child.getLayoutParams();
                // A fixed layout width is kept; otherwise the menu child may take up to the row's
                // width.
                childWidthSpec = lp.width > 0
                        ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
            }
            child.measure(childWidthSpec, getChildMeasureSpec(heightMeasureSpec, 0, child.getLayoutParams().height));
            height = Math.max(height, child.getMeasuredHeight());
            if (i > 0) {
                // GONE children were skipped above, so they add nothing to the menu width.
                mMenuWidth += child.getMeasuredWidth();
            }
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        // Menu children take the row's height.
        for (int i = 1; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Measured again only when the heights differ, keeping the measured width, so a short
            // menu item stretches to the row's height.
            if (child.getVisibility() != GONE && child.getMeasuredHeight() != getMeasuredHeight()) {
                child.measure(MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Children start at x = 0 and follow one another, so the menu lies at the row's width
            // and beyond, and a scroll of up to mMenuWidth reveals it.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once past the slop, the parent is told not to intercept, so a surrounding list
                // does not take the gesture; returning true sends the rest of the gesture to
                // onTouchEvent.
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                // A tap on the content of an open row closes it.
                if (!mClosed && ev.getX() < getWidth() - getScrollX()) {
                    smoothScrollTo(0);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = mLastX = ev.getX();
                // Claiming DOWN keeps the later MOVE and UP events coming here when no child
                // handled the touch.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves left, which grows the scroll and opens the menu.
                float dx = mLastX - ev.getX();
                mLastX = ev.getX();
                if (!mDragging && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mDragging) {
                    // Clamped to 0..mMenuWidth, so the row can neither scroll right of its start
                    // nor past the end of the menu.
                    int x = (int) Math.max(0, Math.min(mMenuWidth, getScrollX() + dx));
                    scrollTo(x, 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    // Snaps to the nearer end: with a 300 px menu, a drag that ends at 160 opens
                    // it and one that ends at 150 closes it.
                    smoothScrollTo(getScrollX() > mMenuWidth / 2 ? mMenuWidth : 0);
                } else if (!mClosed) {
                    // A tap on an open row, with no drag, closes it.
                    smoothScrollTo(0);
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void smoothScrollTo(final int x) {
        if (mAnimator != null) {
            // Cancelling the running animation keeps two animations from fighting over scrollX.
            mAnimator.cancel();
        }
        // Starts from the current scroll, so a release in the middle of a drag carries on from
        // where the finger left the row.
        mAnimator = ValueAnimator.ofInt(getScrollX(), x);
        mAnimator.setDuration(200);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                scrollTo((Integer) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
        // The status changes when the animation starts, and the listener hears only of real
        // changes, so a repeated close reports nothing.
        boolean closed = x == 0;
        if (closed != mClosed) {
            mClosed = closed;
            if (mListener != null) {
                mListener.onStatusChanged(closed);
            }
        }
    }

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isClosed);
    }
}
