/*
 * Lays out its visible children in a single column, stacked top to bottom with vertical margins
 * zeroed, and scrolls that column by up to mScrollRange, which is the content height that does not
 * fit. It is a nested-scrolling parent for child 0 (a CategoryTopView) and child 1 (a
 * CategoryBottomView). Drags and flings move this layout instead of a child in two cases: for
 * positive dy, when the top child reports its bottom reached; for negative dy, when the bottom
 * child is at its top. Flings run on an OverScroller that computeScroll keeps within [0,
 * mScrollRange], and the speed left over at an edge is passed on to one of the children. Offset
 * and state changes are reported to the registered OnScrollListeners, from last to first.
 */
package com.lenovo.club.app.widget.twoRV;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import androidx.core.view.NestedScrollingParent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class ParentLinearLayout extends LinearLayout implements NestedScrollingParent {
    private final String TAG = getClass().getSimpleName();

    /**
     * Values passed to OnScrollListener.onScrollStateChanged; setScrollState reports a value only
     * when it differs from the current one.
     */
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;

    private int mScrollState = SCROLL_STATE_IDLE;

    /**
     * Set by showActionMask and cleared on the next ACTION_DOWN, so each showActionMask call
     * yields at most one dismiss broadcast.
     */
    private boolean mActionMaskVisible;
    private List<OnScrollListener> mScrollListeners;
    private OverScroller mScroller;
    //惯性滑动
    private int mMaximumVelocity, mMinimumVelocity;
    //滚动最小距离
    private int mTouchSlop;

    private int mCurrentOffset;

    /**
     * Largest allowed scrollY, recomputed on every layout pass; 0 when all children fit inside the
     * padded height.
     */
    private int mScrollRange;

    /**
     * Fling speed captured when a fling crosses an edge of the range, reset to 0 while the fling
     * stays inside it; computeScroll later hands this value to a child.
     */
    private float mVelocity;

    /**
     * Quintic ease-out, f(t) = (t-1)^5 + 1: f(0) = 0, f(1) = 1 and f(0.5) = 0.96875, so most of
     * the distance is covered early and the end slows gently.
     */
    private static final Interpolator sQuinticInterpolator = new Interpolator() {
        public float getInterpolation(float t) {
            t -= 1.0f;
            return t * t * t * t * t + 1.0f;
        }
    };

    public void onResume() {

    }

    public void onStop() {

    }

    public void onDestory() {

    }

    public ParentLinearLayout(Context context) {
        this(context, null);
    }

    public ParentLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ParentLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The scroller is created in every constructor path, before any fling or computeScroll can
        // use it.
        mScroller = new OverScroller(getContext(), sQuinticInterpolator);

        ViewConfiguration configuration = ViewConfiguration.get(context);
        mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
        mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();

        mTouchSlop = ViewConfiguration.getTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the widest child plus its horizontal margins; height is the sum of child
        // heights, so content may be taller than the view. Example: children 300 and 500 high with
        // 10 padding top and bottom give a target of 820; under an EXACTLY 600 spec the view is
        // 600 high and onLayout yields a range of 220.
        List<View> visibleChildren = getNonGoneChildren();
        int targetWidth = 0;
        int targetHeight = 0;
        for (int i = 0, size = visibleChildren.size(); i < size; i++) {
            View child = visibleChildren.get(i);
            // heightUsed is 0, so each child is measured against the full parent height spec
            // rather than against the space left by the children above it.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            targetWidth = Math.max(targetWidth, getContentWidth(child));
            targetHeight += child.getMeasuredHeight();
        }
        targetWidth = targetWidth + getPaddingLeft() + getPaddingRight();
        targetHeight = targetHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(measureSize(widthMeasureSpec, targetWidth), measureSize(heightMeasureSpec, targetHeight, getSuggestedMinimumHeight()));
    }

    /**
     * The cast means each child must carry LinearLayout.LayoutParams.
     */
    private int getContentWidth(View child) {
        int width = 0;
        width += child.getMeasuredWidth();
        LinearLayout.LayoutParams layoutParams = (LayoutParams) child.getLayoutParams();
        width += layoutParams.leftMargin + layoutParams.rightMargin;
        return width;
    }

    private int measureSize(int measureSpec, int targetSize) {
        return measureSize(measureSpec, targetSize, getSuggestedMinimumWidth());
    }

    /**
     * EXACTLY takes the spec size, AT_MOST caps the target at the spec size, and UNSPECIFIED keeps
     * the target; the result is then raised to minSize. Example: AT_MOST 400 with a target of 820
     * gives 400.
     */
    private int measureSize(int measureSpec, int targetSize, int minSize) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);
        if (mode == MeasureSpec.EXACTLY) {
            targetSize = size;
        } else if (mode == MeasureSpec.AT_MOST) {
            targetSize = Math.min(targetSize, size);
        }
        return resolveSizeAndState(Math.max(targetSize, minSize), measureSpec, 0);
    }

    /**
     * Zeroes the child's top and bottom margins in its own LayoutParams before measuring, so
     * vertical margins affect neither measurement nor onLayout, which stacks the children with no
     * gaps.
     */
    @Override
    protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        LinearLayout.LayoutParams lp = (LayoutParams) child.getLayoutParams();
        if (lp != null) {
            lp.topMargin = 0;
            lp.bottomMargin = 0;
        }
        super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places each visible child directly below the previous one, starting at the top padding
        // and ignoring gravity. The horizontal position is the left padding plus the child's left
        // margin, and the child heights are summed to give the scroll range.
        mScrollRange = 0;
        int paddingTop = getPaddingTop();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();

        int w = getMeasuredWidth();
        List<View> visibleChildren = getNonGoneChildren();
        ViewGroup.MarginLayoutParams lp;
        for (int i = 0, size = visibleChildren.size(); i < size; i++) {
            View view = visibleChildren.get(i);

            int bottom = paddingTop + view.getMeasuredHeight();
            lp = (LayoutParams) view.getLayoutParams();
            int left = paddingLeft + lp.leftMargin;

            view.layout(left, paddingTop, left + view.getMeasuredWidth(), bottom);
            mScrollRange += view.getHeight();
            paddingTop = bottom;
        }
        // Content height plus vertical padding minus view height, clamped at 0. Example: 800 + 20
        // - 600 = 220.
        int shouldScrollRange = mScrollRange - getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        mScrollRange = shouldScrollRange >= 0 ? shouldScrollRange : 0;
    }

    /**
     * The list is created lazily; duplicates are not checked, so a listener added twice is called
     * twice.
     */
    public void addOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners == null) {
            mScrollListeners = new ArrayList<>();
        }
        mScrollListeners.add(listener);
    }

    public void removeOnScrollListener(OnScrollListener listener) {
        if (mScrollListeners != null) {
            mScrollListeners.remove(listener);
        }
    }

    public void clearOnScrollListeners() {
        if (mScrollListeners != null) {
            mScrollListeners.clear();
        }
    }


    /**
     * Both callbacks are empty by default, so subclasses override only what they need.
     */
    public static abstract class OnScrollListener {

        public void onScrolled(ParentLinearLayout parent, int dx, int dy) {
        }

        public void onScrollStateChanged(ParentLinearLayout parent, int newState) {
        }

    }

    public int getScrollState() {
        return mScrollState;
    }

    void dispatchOnScrolled(int hresult, int vresult) {
        if (mScrollListeners != null) {
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScrolled(this, hresult, vresult);
            }
        }
    }

    /**
     * Builds a new list on each call; INVISIBLE children are kept because they still take up
     * space.
     */
    private List<View> getNonGoneChildren() {
        List<View> result = new ArrayList<>();
        for (int i = 0, size = getChildCount(); i < size; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != View.GONE) {
                result.add(view);
            }
        }
        return result;
    }

    /**
     * Requires both the layout's own scrollY and canScrollVertically to show that no upward scroll
     * remains.
     */
    public boolean isScrollTop() {
        return getScrollY() <= 0 && !canScrollVertically(-1);
    }

    public boolean isScrollEnd() {
        return getScrollY() >= mScrollRange && !canScrollVertically(1);
    }


    /**
     * Halts any fling in both children and in this layout.
     */
    public void onPause() {
        CategoryBottomView childRecyclerView = findNestedScrollingBottomChildRecyclerView();
        if (childRecyclerView != null) {
            childRecyclerView.stopScroll();
        }

        CategoryTopView childRecyclerView2 = findNestedScrollingTopChildRecyclerView();
        if (childRecyclerView2 != null) {
            childRecyclerView2.stopScroll();
        }
        stopScroll();
    }

    /**
     * 分发子参控件的惯性滑动
     *
     * @param velocityY
     */
    public void flingByChild(int velocityY) {
        Log.d(TAG, "flingByChild---");
        // Stopping first sets the state to idle, so a velocity below the minimum leaves the layout
        // idle and unmoved.
        stopScroll();
        Log.d(TAG, "当前位置---" + getScrollY() + "----总长度----" + mScrollRange);
        if (Math.abs(velocityY) > mMinimumVelocity) {
            // The bounds are unlimited so the scroller can run past the range; computeScroll
            // detects the crossing and hands the remaining speed to a child.
            mScroller.fling(0, getScrollY(), 0, velocityY, 0, 0, Integer.MIN_VALUE, Integer.MAX_VALUE);
            // Forces a draw so that computeScroll starts stepping the fling.
            invalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Calls super.scrollTo rather than this class's scrollTo, so listeners are notified once,
        // with the requested delta.
        super.scrollTo(getScrollX() + x, getScrollY() + y);

        if (mScrollListeners != null) {
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScrolled(this, x, y);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Reports the delta actually applied, which is 0 on both axes when the position does not
        // change.
        int oldX = getScrollX();
        int oldY = getScrollY();
        super.scrollTo(x, y);

        if (mScrollListeners != null) {
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScrolled(this, getScrollX() - oldX, getScrollY() - oldY);
            }
        }
    }

    @Override
    public void computeScroll() {
        // Runs on every draw pass; state becomes settling only while the scroller is active.
        // Only stopScroll returns it to idle.
        if (mScroller.computeScrollOffset()) {
            setScrollState(SCROLL_STATE_SETTLING);
            int finalY = mScroller.getCurrY();
            // Example with mScrollRange 220: a fling from 100 whose next position is 250 takes the
            // branch below, storing the speed and stopping at 220. On a later frame with scrollY
            // equal to 220, neither edge case matches, so the final else stops the fling and
            // passes the speed to the bottom child.
            if (finalY >= 0 && finalY <= mScrollRange) {//特殊千万小心
                mVelocity = 0;
                scrollTo(mScroller.getCurrX(), finalY);
                postInvalidate();
            } else {
                int scrollY = getScrollY();
                if (scrollY < mScrollRange && finalY > mScrollRange) {//滚动到底部，需要传递速度给child
                    mVelocity = mScroller.getCurrVelocity();
                    scrollTo(mScroller.getCurrX(), mScrollRange);
                    postInvalidate();
                } else if (scrollY > 0 && finalY < 0) {//滚动到顶部,需要传递速度给child
                    mVelocity = mScroller.getCurrVelocity();
                    scrollTo(mScroller.getCurrX(), 0);
                    postInvalidate();
                } else {
                    // The direction of the whole fling, from its start to its end, picks the
                    // child: positive goes to the bottom child with mVelocity, otherwise the top
                    // child gets -mVelocity.
                    int directY = mScroller.getFinalY() - mScroller.getStartY();
                    float currVelocity = mScroller.getCurrVelocity();
                    stopScroll();
                    if (directY > 0) {
                        //向下
                        CategoryBottomView childRecyclerView = findNestedScrollingBottomChildRecyclerView();
                        // Children are taken by index, so child 1 must be a CategoryBottomView or
                        // the cast throws.
                        childRecyclerView.flingByParent(0, (int) mVelocity);
                    } else {
                        //向上
                        CategoryTopView branchesChildRecyclerView = findNestedScrollingTopChildRecyclerView();
                        branchesChildRecyclerView.flingByParent(0, (int) -mVelocity);
                    }
                }
            }
        }
    }

    /**
     * Called before every new fling and on every ACTION_DOWN, so a touch always takes over from a
     * running fling.
     */
    public void stopScroll() {
        if (mScroller != null) {
            mScroller.abortAnimation();
        }
        setScrollState(SCROLL_STATE_IDLE);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The flag is cleared before the broadcast, so repeated downs send nothing until
        // showActionMask is called again.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && mActionMaskVisible) {
            mActionMaskVisible = false;
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent("intent_action_dismiss_item_action_mask"));
        }

        if (ev != null && ev.getAction() == MotionEvent.ACTION_DOWN) {
            stopScroll();
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Fixed positions are used: index 0 is the top view and index 1 is the bottom view, and both
     * are assignable to ChildRecyclerView.
     */
    private final CategoryTopView findNestedScrollingTopChildRecyclerView() {
        return (CategoryTopView) getChildAt(0);
    }

    private final CategoryBottomView findNestedScrollingBottomChildRecyclerView() {
        return (CategoryBottomView) getChildAt(1);
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int nestedScrollAxes) {
        // Accepts any axis but only ChildRecyclerView targets.
        return null != target && target instanceof ChildRecyclerView;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();
        boolean parentVScroll = dy > 0 && child1.isScrollBottom() && !isScrollEnd();
        boolean nactendVScroll = dy < 0 && child2.isScrollTop() && !isScrollTop();
        if (parentVScroll || nactendVScroll) {
            if (dy > 0) {
                // Clamps dy so scrollY stays within [0, mScrollRange], and the child keeps the
                // rest. Example: scrollY 200, range 220 and dy 50 give parentDy 30, so dy becomes
                // 20. Going up, scrollY 10 with dy -25 gives parentDy -15, so dy becomes -10.
                int parentDy = getScrollY() + dy - mScrollRange;
                if (parentDy > 0) {
                    dy = dy - parentDy;
                }
            } else if (dy < 0) {
                int parentDy = getScrollY() + dy;
                if (parentDy < 0) {
                    dy = dy - parentDy;
                }
            }
            setScrollState(SCROLL_STATE_DRAGGING);
            scrollBy(0, dy);
            // Telling the child the consumed amount lets it scroll only the remainder.
            consumed[1] = dy;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Uses the same edge checks and clamping as onNestedPreScroll, but on the distance the
        // child could not use after its own scroll; nothing is reported back.
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();

        boolean parentVScroll = dyUnconsumed > 0 && child1.isScrollBottom() && !isScrollEnd();
        boolean nactendVScroll = dyUnconsumed < 0 && child2.isScrollTop() && !isScrollTop();

        if (parentVScroll || nactendVScroll) {
            if (parentVScroll || nactendVScroll) {
                if (dyUnconsumed > 0) {
                    int parentDy = getScrollY() + dyUnconsumed - mScrollRange;
                    if (parentDy > 0) {
                        dyUnconsumed = dyUnconsumed - parentDy;
                    }
                } else if (dyUnconsumed < 0) {
                    int parentDy = getScrollY() + dyUnconsumed;
                    if (parentDy < 0) {
                        dyUnconsumed = dyUnconsumed - parentDy;
                    }
                }
            }
            setScrollState(SCROLL_STATE_DRAGGING);
            scrollBy(0, dyUnconsumed);
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        ChildRecyclerView child1 = findNestedScrollingTopChildRecyclerView();
        ChildRecyclerView child2 = findNestedScrollingBottomChildRecyclerView();

        boolean parentVFling = velocityY > 0 && child1.isScrollBottom() && !isScrollEnd();
        boolean nactendVFling = velocityY < 0 && child2.isScrollTop() && !isScrollTop();
        if (parentVFling || nactendVFling) {
            //惯性滑动
            flingByChild((int) velocityY);
            return true;
        }
        return super.onNestedPreFling(target, velocityX, velocityY);
    }


    /**
     * Package-private; repeated values are ignored, so listeners see only transitions.
     */
    void setScrollState(int s) {
        if (s == mScrollState) {
            return;
        }
        mScrollState = s;
        if (mScrollListeners != null) {
            for (int i = mScrollListeners.size() - 1; i >= 0; i--) {
                mScrollListeners.get(i).onScrollStateChanged(this, s);
            }
        }
    }

    public void showActionMask() {
        mActionMaskVisible = true;
    }

}
