/*
 * Wraps one scrolling child and lets the user pull it past its top or bottom with damped movement,
 * springing it back on release and asking a listener for the previous or next page when the pull
 * is long enough. onFinishInflate finds the child, onLayout records its resting bounds and those
 * of extra views added by setMoveViews, and dispatchTouchEvent shifts them all by half the finger
 * travel while the list is at an edge. recoverLayout animates them back; isSwitch and offset keep
 * the child displaced across relayouts once a switch has fired, until the next ACTION_DOWN.
 */
package com.lenovo.club.app.page.mall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.club.app.util.TDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势改变LinearLayout的布局，实现上拉、下拉回弹效果
 */

public class ClassifyLinearLayout extends LinearLayout implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Duration in milliseconds of the spring-back animations started by recoverLayout.
     */
    private final static long ANIM_TIME = 400;

    //阻尼系数，使mChildView移动的距离只有手指滑动距离的N分之一，并产生拉力感
    private final static float OFFSET_RADIO = 0.5f;

    //操作的view，一般情况下是一个View，如果有多个可以自行加数组或者list
    private View childView;

    //初始时childLayout的位置
    private Rect originalRect = new Rect();

    /**
     * Extra views added through setMoveViews that follow the drag; mMoveRects holds their resting
     * bounds at the same index.
     */
    private List<View> mMoveViews = new ArrayList();

    /**
     * Filled by the one-shot layout listeners added in onLayout; dispatchTouchEvent and
     * recoverLayout read it with the same index as mMoveViews.
     */
    private List<Rect> mMoveRects = new ArrayList<>();

    //是否需要开启动画
    private boolean isMoved = false;  //是否进行了移动

    /**
     * Y of the point the current pull is measured from; set to -1 once a page switch fires, so the
     * rest of that gesture is passed straight on.
     */
    private float startY;

    /**
     * Decides whether ACTION_UP goes on to the children; it is false after the drag crossed the
     * switch threshold, so that release is consumed.
     */
    private boolean isRecyclerReuslt = false;

    /**
     * Set once a page switch fires during a gesture and cleared on the next ACTION_DOWN.
     */
    private boolean isSwitch = false;

    /**
     * isFirst and isLast block switching to the previous or next page.
     */
    private boolean isFirst = false;
    private boolean isLast = false;
    private MallClassifyItemFragment.OnPageChangeListener listener;


    public ClassifyLinearLayout(Context context) {
        this(context, null);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassifyLinearLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Vertical shift given to childView during the drag; requestLayout applies it again while a
     * switch is pending.
     */
    private int offset;//当前的偏移量

    private void init(){
        setVerticalScrollBarEnabled(false);
    }

    @Override
    protected void onFinishInflate() {

        // Only one scrolling child is allowed: a second one or none throws, so childView is
        // non-null once inflation finishes.
        if(getChildCount() > 0) {

            for(int i = 0; i < getChildCount(); i++){
                if(getChildAt(i) instanceof RecyclerView || getChildAt(i) instanceof ListView || getChildAt(i) instanceof ScrollView) {
                    if (childView != null)
                        throw new RuntimeException("PullRecyclerViewGroup 中只能存在一个RecyclerView、ListView或者ScrollView");

                    childView = getChildAt(i);
                }
            }
        }

        if(childView == null)
            throw new RuntimeException("PullRecyclerViewGroup 子容器中必须有一个RecyclerView、ListView或者ScrollView");

        //设置globallayout监听
        getViewTreeObserver().addOnGlobalLayoutListener(this);

        super.onFinishInflate();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Taken after super.onLayout so originalRect is the child's laid-out resting position,
        // which every drag offset is added to.
        super.onLayout(changed, l, t, r, b);

        // 在这里记录了childView最原始的位置
        originalRect.set(childView.getLeft(), childView
                .getTop(), childView.getRight(), childView.getBottom());

        // Each move view gets a listener that records its bounds on its next layout change and
        // then removes itself.
        for(int i=0 ;i< mMoveViews.size();i++){
            mMoveViews.get(i).addOnLayoutChangeListener(new View.OnLayoutChangeListener(){
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop,
                                           int oldRight, int oldBottom) {
                    Rect rect = new Rect();
                    rect.set(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
                    mMoveRects.add(rect);
                    v.removeOnLayoutChangeListener(this);

                }
            });
        }
    }


    /**
     * While a page switch is pending the child is laid out again at the current offset before the
     * normal request, so a relayout does not snap it back as the page changes.
     */
    public void requestLayout(){
        if(isSwitch){
            if(childView!=null){
                childView.layout(originalRect.left , originalRect.top + offset,
                        originalRect.right , originalRect.bottom + offset);
            }
        }
        super.requestLayout();
    }


    /**
     * View还原到原始位置
     */

    public void resetLayout(){
        // Does nothing while a switch is pending, which leaves the child displaced.
        if(childView!=null && !isSwitch){
            childView.layout(originalRect.left , originalRect.top,
                    originalRect.right , originalRect.bottom);
        }
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts; all drag handling runs in dispatchTouchEvent before events reach the
        // children.
        return false;
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if(childView == null) return super.dispatchTouchEvent(ev);

            // Bounds are the child's resting rect, not its shifted one, so a touch at or beyond
            // where the list sits at rest ends the drag.
            boolean isOutLine = ev.getY() >= originalRect.bottom || ev.getY() <= originalRect.top;

            //如果手指滑出了childLayout的范围，则切换回之前的位置
            if (isOutLine){
                if(isMoved){
                    //用TranslateAnimation动画实现view的回弹，最后一定要调用view.layout方法
                    recoverLayout();
                }
                // Consumed whether or not a spring-back ran, so the children do not see it.
                return true;
            }


            switch (ev.getAction()){
                case MotionEvent.ACTION_DOWN:
                    // A new gesture clears any earlier switch and starts measuring from here;
                    // ACTION_DOWN then goes on to the pull check below.
                    isSwitch = false;
                    offset = 0;
                    startY = ev.getY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    break;
                case MotionEvent.ACTION_UP:

                    //当手指松开时，如果布局发生了移动则需要执行回弹动画
                    if(isMoved){
                        recoverLayout();
                    }
                    if(isRecyclerReuslt){
                        return super.dispatchTouchEvent(ev);
                    }
                    // Consumed when the drag had passed the switch threshold, so the list never
                    // receives that release.
                    return true;
                case MotionEvent.ACTION_CANCEL:
                    if(isMoved){
                        recoverLayout();
                    }
                    return super.dispatchTouchEvent(ev);
                default:
                    // Any other action, such as a second pointer, is consumed.
                    return true;
            }

            // startY is -1 once a switch fired in this gesture, so later moves go to the list
            // without pulling.
            if(startY == -1){
                return super.dispatchTouchEvent(ev);
            }

            // Finger travel since startY: positive when dragging down, negative when dragging up.
            int absY = (int) (ev.getY() - startY);

            // A pull is allowed down at the top, up at the bottom, or either way when both checks
            // hold; on ACTION_DOWN absY is 0, so only the last case can pass there.
            if (isCanPullDown() && absY > 0
                    || (isCanPullUp() && absY < 0)
                    || isCanPullDown() && isCanPullUp()) {
                // Damped by OFFSET_RADIO: a 200px drag moves the content 100px.
                int topDistance = (int) (absY * OFFSET_RADIO);
                offset = topDistance;
                childView.layout(originalRect.left , originalRect.top +topDistance,
                        originalRect.right,originalRect.bottom + topDistance);
                //控制view实时移动
                for (int i = 0; i < mMoveViews.size(); i++) {
                    if(mMoveViews.get(i)!=null) {
                        mMoveViews.get(i).layout(mMoveRects.get(i).left, mMoveRects.get(i).top + topDistance,
                                mMoveRects.get(i).right, mMoveRects.get(i).bottom + topDistance);
                    }
                }
                // Threshold example: on a 2000px-tall screen, 15% is 300px of finger travel, which
                // is 150px of content shift.
                int yPerc = (int) TDevice.getScreenHeight(getContext());

                //滑动距离超过屏幕高度的15%时切换页面
                if(Math.abs(absY) > yPerc * 0.15){
                    if(listener != null){
                        // Direction comes from the sign of offset; a downward pull on the first
                        // page or an upward one on the last page stays a plain over-pull.
                        if(offset>0 && !isFirst){
                            listener.goPrePage();
                            isSwitch = true;
                            startY = -1;

                        }else if(offset<0 && !isLast){
                            listener.goNextPage();
                            isSwitch = true;
                            startY = -1;
                        }
                    }
                    isMoved = true;
                    isRecyclerReuslt = false;
                    return true;
                }else{
                    isMoved = true;
                    isRecyclerReuslt = true;
                    // Below the threshold the event still reaches the list, and the ACTION_UP
                    // after it is passed on too.
                    return super.dispatchTouchEvent(ev);
                }
            }



        // Reached when no pull applies: the origin follows the finger, so a later pull is measured
        // from where the list reached its edge, not from ACTION_DOWN.
        startY = ev.getY();
        isRecyclerReuslt = true;

        // recoverLayout returns at once if nothing moved.
        if(!isSwitch){
            //用TranslateAnimation动画实现view的回弹，最后一定要调用view.layout方法
            recoverLayout();
        }
        isMoved = false;
        return super.dispatchTouchEvent(ev);
    }




    /**
     * Each view is laid back at its resting rect right after its animation starts; for childView
     * the animation runs from its current displacement to 0, so a child dragged 100px down is
     * drawn 100px low and slides up over ANIM_TIME.
     */
    private void recoverLayout(){
        if (!isMoved)
            return;
        for (int i = 0; i < mMoveViews.size(); i++) {
            if(mMoveRects.get(i)!=null) {
                TranslateAnimation anim = new TranslateAnimation(0, 0, mMoveViews.get(i).getTop(), mMoveRects.get(i).top);
                anim.setDuration(ANIM_TIME);
                mMoveViews.get(i).startAnimation(anim);
                //设置回到正常的布局位置
                mMoveViews.get(i).layout(mMoveRects.get(i).left, mMoveRects.get(i).top,
                        mMoveRects.get(i).right, mMoveRects.get(i).bottom);

            }
        }

        TranslateAnimation anim = new TranslateAnimation(0, 0, childView.getTop() - originalRect.top, 0);
        anim.setDuration(ANIM_TIME);
        childView.startAnimation(anim);
        //设置回到正常的布局位置
        childView.layout(originalRect.left , originalRect.top,
                originalRect.right , originalRect.bottom);

        isMoved = false;
    }


    /**
     * 是否可以下拉：列表处于顶部时可以下拉
     */
    private boolean isCanPullDown() {
            // Reads childView as a RecyclerView with a LinearLayoutManager; with no adapter
            // pulling down is allowed.
            final RecyclerView.Adapter adapter = ((RecyclerView) childView).getAdapter();

            //拿到adapter
            if (adapter == null)
                return true;

            LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) childView).getLayoutManager();

            //第一个条目位置
            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

            //不在第一个条目时不可以下拉
            if (firstVisibleItemPosition != 0 && adapter.getItemCount() != 0)
                return false;

            //第一个子View的顶部位置
            int topOffset = ((RecyclerView) childView).getChildCount() > 0 ?
                    ((RecyclerView) childView).getChildAt(0).getTop() : 0;

            // True only when the first item is showing and its top is not scrolled above the list;
            // a first child top of -20 returns false.
            return topOffset >= 0;
    }

    private boolean isCanPullUp(){
            // Same casts as isCanPullDown; with no adapter pulling up is allowed.
            final RecyclerView.Adapter adapter = ((RecyclerView) childView).getAdapter();

            //拿到adapter
            if (adapter == null)
                return true;

            // Adapter index of the last item, despite the name.
            final int lastVisibleItemPosition = adapter.getItemCount() - 1;
            //最后一个可视的位置
            LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) childView).getLayoutManager();
            int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();

            // Unless the last item is laid out, the list cannot be at its bottom and false is
            // returned.
            if (lastVisiblePosition >= lastVisibleItemPosition) {

                //如果最后一个View的底部超出容器，不可以上拉
                final int lastPosition = Math.min(lastVisiblePosition - layoutManager.findFirstVisibleItemPosition(), ((RecyclerView) childView).getChildCount() - 1);
                // lastPosition turns the adapter position into a child index by subtracting the
                // first visible position, capped at the last child.
                View lastView = ((RecyclerView) childView).getChildAt(lastPosition);
                // The child's bottom is compared with the list's own height because child
                // coordinates are relative to the RecyclerView.
                if (lastView != null) {
                    //最后一个条目的底部在容器内时可以上拉
                    return lastView.getBottom() <= childView.getBottom() - childView.getTop();
                }
            }
            return false;
    }


    @Override
    public void onGlobalLayout() {
        // Runs once: it asks for a layout pass after the first global layout and then unregisters.
        requestLayout();
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public void setOnPageChangeListener(MallClassifyItemFragment.OnPageChangeListener listener,boolean isFirst,boolean isLast){
        this.listener = listener;
        this.isFirst = isFirst;
        this.isLast = isLast;
    }

    public void setMoveViews(View moveView) {
        this.mMoveViews.add(moveView);
        // Asks for layout so onLayout registers the listener that records this view's resting
        // bounds.
        requestLayout();
    }
}
