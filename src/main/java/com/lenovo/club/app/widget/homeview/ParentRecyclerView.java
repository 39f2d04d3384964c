/*
 * A RecyclerView that chains its own vertical scrolling with a child ChildRecyclerView, which is
 * the current page of a ViewPager with id viewPager. The outer list scrolls first, and the inner
 * list takes over once the outer one reaches its bottom. Touch events, nested pre-scroll and
 * pre-fling callbacks, and a shared AtomicBoolean decide which list consumes each movement. Fling
 * speed is read by reflection from RecyclerView's scroller, and on idle any leftover speed is
 * handed to the child through flingByParent. A scroll listener also shows, hides, collapses or
 * expands a pinned tab bar and reports whether an AI entry should show. Call initLayoutManager to
 * get both the scroll gate and the speed capture.
 */
package com.lenovo.club.app.widget.homeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lenovo.club.app.R;
import com.lenovo.club.app.page.home.BottomLoginTipsView;
import com.lenovo.club.app.page.home.ContentTabLayoutView;
import com.lenovo.club.app.page.home.SlidingDoubleTitleTabLayout;
import com.lenovo.club.app.service.utils.Logger;
import com.lenovo.club.app.widget.helper.HomeLayoutManager;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class ParentRecyclerView extends RecyclerView {

    private final static String TAG = "ParentRecyclerView";
    /**
     * Tab views are looked up from the root view on first use and cached, because they sit outside
     * this list.
     */
    private SlidingDoubleTitleTabLayout mSlidingTabLayout;
    private SlidingDoubleTitleTabLayout mTabLayoutTemp;
    private ContentTabLayoutView mContentTabLayout;

    /**
     * Touch y from the previous event; 0 means unset, and it is reset on every non-MOVE event.
     */
    private float lastY;
    /**
     * Last speed read from the scroller while this list scrolls on its own; 0 means there is
     * nothing to pass to the child.
     */
    private int velocityY;

    /**
     * True while a fling started by the child through flingByChild is running, so that speed is
     * not handed back down.
     */
    private boolean mSelfFling = false;
    /**
     * Gate read by the layout manager: when false, the outer list may scroll vertically only while
     * the child is at its top. It can be swapped through the setter so other code shares the same
     * object.
     */
    private AtomicBoolean canScrollVertically = new AtomicBoolean(true);
    /**
     * Stays null unless initLayoutManager ran and the reflection worked, in which case velocityY
     * stays 0.
     */
    private OverScroller mOverScroller;

    public ParentRecyclerView(@NonNull Context context) {
        this(context,null);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public ParentRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // On idle, leftover fling speed is forwarded first, then the AI entry state is
                // worked out again.
                if (newState==RecyclerView.SCROLL_STATE_IDLE){
                    dispatchChildFling();

                    ContentTabLayoutView contentTabLayoutView = findTempTabLayoutParentView();
                    // The entry shows only while the pinned tab bar is both visible and collapsed.
                    boolean showAiEntry = contentTabLayoutView.isVisible()&&contentTabLayoutView.isCollapsed();
                    Logger.debug(TAG, "onScrollStateChanged, SCROLL_STATE_IDLE, showAiEntry="+showAiEntry);
                    onAiEntryChanged(showAiEntry);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                ContentTabLayoutView contentTabLayoutView = findTempTabLayoutParentView();
                SlidingDoubleTitleTabLayout slidingTabLayout = findTabLayoutView();
                SlidingDoubleTitleTabLayout tabLayoutTemp = findTempTabLayoutView();

                // Nothing happens until both tab layouts exist and have tabs, so their scroll
                // positions can be copied.
                if (tabLayoutTemp == null || slidingTabLayout == null
                        ||tabLayoutTemp.getTabCount() <= 0 || slidingTabLayout.getTabCount() <= 0) {
                    return;
                }

                //onScrolled的dy为正数的时候，手指是从下往上滑动的，view呈现的view是往上移动的
                //onScrolled的dy为负数的时候，手指是从上往下滑动的，view呈现的view是往下移动的
                final int contentTabHeight = contentTabLayoutView.getHeight();
                final int realContentTabCollapseHeight = tabLayoutTemp.getNeedCollapseHeight();

                final int verticalScrollOffset = ParentRecyclerView.this.computeVerticalScrollOffset();
                final int itemsVerticalLength = ParentRecyclerView.this.computeVerticalScrollRange();
                final int screenHeight = ParentRecyclerView.this.getHeight();
                // Content length still below the visible area. Example: range 3000, height 1000,
                // padding 0, offset 1800 gives 3000-1000-1800 = 200.
                final int rawRemainingLen = itemsVerticalLength-(screenHeight-ParentRecyclerView.this.getPaddingTop())-verticalScrollOffset;

                // Negative dy means the content moves down toward the top of the list. Once more
                // than one tab bar height remains below, the pinned copy is hidden and its scroll
                // position is copied to the in-list tabs.
                if (dy < 0) {
                    if (contentTabLayoutView.isVisible()&&rawRemainingLen > contentTabHeight) {
                        slidingTabLayout.scrollTo(tabLayoutTemp.getScrollX(), tabLayoutTemp.getScrollY());
                        contentTabLayoutView.hide();
                    }

                    // Expands when the remaining length plus the collapse height exceeds the bar
                    // height, and hides the AI entry.
                    if (contentTabLayoutView.isVisible()&&(rawRemainingLen+realContentTabCollapseHeight) > contentTabHeight) {
                        //onExpand打开
                        contentTabLayoutView.onExpand();
                        onAiEntryChanged(false);
                    }

                } else if (dy > 0) {
                    // Positive dy: once the remaining length drops to the bar height or less (200
                    // <= 300 in the example above), the pinned copy appears with the in-list tab
                    // position copied onto it.
                    if (!contentTabLayoutView.isVisible() && rawRemainingLen <= contentTabHeight) {
                        tabLayoutTemp.scrollTo(slidingTabLayout.getScrollX(), slidingTabLayout.getScrollY());
                        contentTabLayoutView.visible();
                    }

                    // Example: remaining 100, collapse height 150, bar height 300 gives 250 <=
                    // 300, so the bar collapses and the entry is shown.
                    if (contentTabLayoutView.isVisible()&&rawRemainingLen+realContentTabCollapseHeight <= contentTabHeight) {
                        //onCollapse收起
                        contentTabLayoutView.onCollapse();
                        onAiEntryChanged(true);
                    }
                }
            }
        });
    }

    /**
     * The layout manager reads the flag through getCanScrollVertically on every check, so the
     * replacement takes effect at once.
     */
    public final void setCanScrollVertically(AtomicBoolean canScrollVertically) {
        this.canScrollVertically = canScrollVertically;
    }

    /**
     * Forwards speed only when the outer list is at its bottom, has speed left, and the fling did
     * not come from the child. Both values are reset in every case.
     */
    private final void dispatchChildFling() {
        if(isScrollEnd() && velocityY != 0 && !mSelfFling) {
            childFling(velocityY);
        }
        velocityY = 0;
        mSelfFling = false;
    };

    /**
     * Does nothing when the current page is not a ChildRecyclerView.
     */
    private final void childFling(int velocityY) {
         ChildRecyclerView childRecycler = findNestedScrollingChildRecyclerView();
         if(childRecycler != null) {
             childRecycler.flingByParent(0, velocityY);
         }
    };

    /**
     * Listener base whose onChildViewScroll hook does nothing unless a subclass overrides it.
     */
    abstract static public class ParentRvOnScrollListener extends RecyclerView.OnScrollListener {
         public void onChildViewScroll(int dy) {}
    }


    /**
     * Installs a HomeLayoutManager whose vertical scrolling is gated by the shared flag and the
     * child's top state, then grabs the scroller used to read fling speed.
     */
    public final void initLayoutManager() {
        LayoutManager layoutManager = new HomeLayoutManager(getContext()) {

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                ChildRecyclerView child = findNestedScrollingChildRecyclerView();
                // Parses as (flag || no child) ? true : child.isScrollTop(). While the flag is
                // false and a child exists, the outer list scrolls only when the child is at its
                // top.
                return ParentRecyclerView.this.getCanScrollVertically().get() || child==null?  true : child.isScrollTop();
            }

            @Override
            public void onLayoutChildren(@NonNull Recycler recycler, @NonNull State state) {
                super.onLayoutChildren(recycler, state);
            }

            @Override
            public int scrollVerticallyBy(int dy, @NonNull Recycler recycler, @NonNull State state) {
                return super.scrollVerticallyBy(dy, recycler, state);
            }

            @Override
            public void addDisappearingView(View child) {
                super.addDisappearingView(child);
            }
        };
        ((LinearLayoutManager) layoutManager).setOrientation(VERTICAL);
        setItemViewCacheSize(2);
        setLayoutManager(layoutManager);
        // Reads the fling scroller by reflection; null here turns off the speed capture in
        // dispatchNestedScroll and onScrolled.
        mOverScroller = getOverScroller();
    }

    /**
     * Upward (direction < 0) is possible if the outer list can scroll up or the child is not at
     * its top. Downward, the same check uses the child's bottom. Without a child it falls back to
     * the plain check.
     */
    public boolean canLinkageScrollVertically(int direction) {
        ChildRecyclerView child = findNestedScrollingChildRecyclerView();
        if (child != null) {
            return direction<0? (super.canScrollVertically(direction) ||!child.isScrollTop()) :(super.canScrollVertically(direction)||!child.isScrollBottom());
        } else {
            return canScrollVertically(direction);
        }
    }

    /**
     * A plain vertical layout manager with no gate and no scroller capture, so fling speed is
     * never handed to a child.
     */
    public final void initMyLayoutManager() {
        LayoutManager layoutManager = new LinearLayoutManager(getContext(),VERTICAL,false);
        setItemViewCacheSize(2);
        setLayoutManager(layoutManager);
    }

    /**
     * On ACTION_DOWN the stored speed is cleared and any running outer fling is stopped, so a new
     * touch halts scrolling.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        if(event != null && event.getAction() == MotionEvent.ACTION_DOWN) {
            velocityY = 0;
            stopScroll();
        }

        if (event!=null){
            // Each non-MOVE event resets lastY and re-opens the gate only while the outer list can
            // still scroll down.
            if (event.getAction()!=MotionEvent.ACTION_MOVE){
                lastY = 0;
                canScrollVertically.set(!isScrollEnd());
            }
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Once the outer list is at its bottom, finger movement is applied straight to the child.
     * Example: lastY 500, y 460 gives dy 40, which scrolls the child by 40. The gate closes until
     * ACTION_UP reopens it.
     */
    public boolean onTouchEvent(MotionEvent e){
        if (lastY==0) lastY = e.getY();
        if(isScrollEnd()) {
            ChildRecyclerView child = findNestedScrollingChildRecyclerView();
            if(child != null) {
                int dy = (int) (lastY-e.getY());
                canScrollVertically.set(false);
                child.scrollBy(0,dy);
            }
        }
        if (e.getAction()==MotionEvent.ACTION_UP){
            canScrollVertically.set(true);
        }
        lastY = e.getY();
        return super.onTouchEvent(e);
    }

    /**
     * The bottom means the list can no longer scroll its content upward (direction 1).
     */
    private final boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    /**
     * Reports every nested post-fling as consumed; handoff is done in onNestedPreFling and
     * dispatchChildFling instead.
     */
    @Override
    public boolean onNestedFling(@NonNull View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    /**
     * Searched on every touch and scroll and not cached, because the current ViewPager page can
     * change.
     */
    private final ChildRecyclerView findNestedScrollingChildRecyclerView() {
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        if(viewPager == null) {
            return null;
        }
        if(viewPager.getAdapter() instanceof CategoryPagerAdapter) {
            int position = viewPager.getCurrentItem();
            View childView = ((CategoryPagerAdapter) viewPager.getAdapter()).getViewByPosition(position);
            if(childView instanceof ChildRecyclerView) {
                return (ChildRecyclerView) childView;
            }
        }
        return null;
    }

    /**
     * A failed lookup leaves the field null, so the search runs again on the next call.
     */
    private ContentTabLayoutView findTempTabLayoutParentView() {
        if (mContentTabLayout==null){

            mContentTabLayout  = (ContentTabLayoutView) getRootView().findViewById(R.id.content_tab_layout);
        }

        return mContentTabLayout;
    }

    private SlidingDoubleTitleTabLayout findTempTabLayoutView() {
        if (mTabLayoutTemp == null) {
            mTabLayoutTemp = (SlidingDoubleTitleTabLayout) getRootView().findViewById(R.id.tablayoutTemp);
        }
        return mTabLayoutTemp;
    }

    private SlidingDoubleTitleTabLayout findTabLayoutView() {
        if (mSlidingTabLayout == null) {
            mSlidingTabLayout = (SlidingDoubleTitleTabLayout) getRootView().findViewById(R.id.slidingtablayout);
        }
        return mSlidingTabLayout;

    }
    /**
     * Scrolls the child at once and the outer list 50 ms later. The Runnable calls super so this
     * override is not re-entered.
     */
    public void scrollToPosition(final int position) {
        ChildRecyclerView child = findNestedScrollingChildRecyclerView();
        if(child != null) {
            child.scrollToPosition(position);
        }
        postDelayed(new Runnable() {

            @Override
            public final void run() {
                ParentRecyclerView.super.scrollToPosition(position);
            }
        }, 50);
    }

    /**
     * Marks the fling as started by the child so that dispatchChildFling will not return its
     * speed.
     */
    public void flingByChild(int dx, int dy) {
        mSelfFling = true;
        fling(dx, dy);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        // The first positive consumed distance clears the mark, and speed tracking then resumes.
        if(mSelfFling && dyConsumed > 0) {
            mSelfFling = false;
        }
        if(mOverScroller != null && !mSelfFling) {
            // OverScroller.getCurrVelocity gives a non-negative speed, so the speed later
            // forwarded to the child is never negative.
            velocityY = (int) mOverScroller.getCurrVelocity();
        }
        return super.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Same mark-clearing and speed capture as in dispatchNestedScroll, for this list's own
        // scroll steps.
        if(mSelfFling && dy > 0) {
            mSelfFling = false;
        }
        if(mOverScroller != null && !mSelfFling) {
            velocityY = (int) mOverScroller.getCurrVelocity();
        }
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes) {
        // Only ChildRecyclerView targets start a nested scroll with this list.
        return target != null && target instanceof ChildRecyclerView;
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed) {
        ChildRecyclerView child = findNestedScrollingChildRecyclerView();
        // The outer list takes the whole dy while moving content up short of its bottom, or moving
        // down while the child is at its top. Example: dy 30, not at bottom: the outer list
        // scrolls 30, consumed[1] = 30, and the child gets nothing.
        boolean md = dy > 0 && !isScrollEnd();
        boolean od = dy < 0 && child != null && child.isScrollTop();
        if(md || od) {
            scrollBy(0, dy);
            consumed[1] = dy;
        }
    }

    @Override
    public boolean onNestedPreFling(@NonNull View target, float velocityX, float velocityY) {
        ChildRecyclerView child = findNestedScrollingChildRecyclerView();
        // Same rule for flings. Returning true keeps the child from flinging itself.
        boolean mf = velocityY > 0 && !isScrollEnd();
        boolean of = velocityY < 0 && child != null && child.isScrollTop();
        if(mf || of) {
            fling(0, (int) velocityY);
            return true;
        }
        return false;
    }

    public final AtomicBoolean getCanScrollVertically() {
        return canScrollVertically;
    }

    /**
     * Reflection on the flinger's scroller field; on failure the trace is printed and null is
     * returned.
     */
    private Field getScrollerField() {
        try {
            Class cls = Class.forName("androidx.recyclerview.widget.RecyclerView$ViewFlinger");
            return cls.getDeclaredField("mOverScroller");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * A missing field yields null silently.
     */
    private Field getViewFlingerField() {
        try {
            return RecyclerView.class.getDeclaredField("mViewFlinger");
        } catch (NoSuchFieldException e) {

        }
        return null;
    }

    /**
     * Reads this view's flinger object, then its scroller; any null along the way returns null.
     */
    private OverScroller getOverScroller() {
        try {
            Field viewFlinger = getViewFlingerField();
            Field scroller = getScrollerField();
            if(viewFlinger == null || scroller == null) {
                return null;
            }
            viewFlinger.setAccessible(true);
            scroller.setAccessible(true);
            Object flinger = viewFlinger.get(this);
            if(flinger == null) {
                return null;
            }
            OverScroller overScroller = (OverScroller) scroller.get(flinger);
            return overScroller == null ? null : overScroller;
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return null;
    }

    private BottomLoginTipsView.AiAssistantEntryListener mOnAiEntryShowListener;

    public void setOnAiEntryShowListener(BottomLoginTipsView.AiAssistantEntryListener onAiEntryShowListener){
        mOnAiEntryShowListener = onAiEntryShowListener;
    }

    /**
     * Does nothing until a listener is set; otherwise it forwards the show flag.
     */
    private void onAiEntryChanged(boolean show) {
        if (mOnAiEntryShowListener==null){
            return;
        }

        mOnAiEntryShowListener.showOrHideEntry(-1,show,true);
    }
}
