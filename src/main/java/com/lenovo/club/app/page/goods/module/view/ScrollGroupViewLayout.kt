/*
 * Turns touch drags on its first child into an offset of this layout's own scroll position, as a
 * pull-to-refresh or pull-to-jump gesture. The direction flags from the styled attributes choose
 * which edge may be pulled. onInterceptTouchEvent asks an OnDampingCallback whether a move should
 * start a drag. onTouchEvent then moves the content with scrollBy, reports progress through the
 * callbacks, and on release picks refresh, jump or revert. All animation runs through one Scroller
 * driven by computeScroll, which clears the state flags once a revert finishes.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.Scroller
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.lenovo.club.app.R
import com.lenovo.club.app.widget.homeview.ParentRecyclerView
import kotlin.math.abs

/**
 * 类似SwipeRefreshLayout的下拉刷新效果
 */
class ScrollGroupViewLayout(context: Context, attrs: AttributeSet? = null)
    : RelativeLayout(context, attrs) {
    companion object {
        private const val TAG = "ScrollGroupViewLayout"

        const val DEFAULT_DURATION = 500
        const val PROGRESS_PULL_FOR_REFRESH = 0.25f
        const val PROGRESS_PULL_FOR_JUMP = 0.5f
        const val PROGRESS_AUTO_JUMP = 0.95f
        //向左移动下拉往右，所以与方向值意义不同
        private val DIRECTION_DEFAULT = 1 shl 4//向下
        private val DIRECTION_LEFT = 1 shl 0//向右
        private val DIRECTION_RIGHT = 1 shl 8//向左
        private val DIRECTION_TOP = 1 shl 4//向下
        private val DIRECTION_BOTTOM = 1 shl 12//向上

        /**
         * Multiplier applied to each move delta before scrollBy; 1.0 makes the content follow the
         * finger one to one.
         */
        private val DEFAULT_FATOR = 1.0f
        //move to 2 top
        fun isMoving2Top(newMotionEvent: MotionEvent, oldMotionEvent: MotionEvent): Boolean {
            // True when the finger went down (dy > 0) more than it went sideways. Raw screen
            // coordinates are used, so the result does not depend on this view's own scroll
            // offset.
            val dx = (newMotionEvent.rawX - oldMotionEvent.rawX).toInt()
            val dy = (newMotionEvent.rawY - oldMotionEvent.rawY).toInt()
            return Math.abs(dy) > Math.abs(dx) && dy > 0
        }

        //move to 2 bottom
        fun isMoving2Bottom(newMotionEvent: MotionEvent, oldMotionEvent: MotionEvent): Boolean {
            val dx = (newMotionEvent.rawX - oldMotionEvent.rawX).toInt()
            val dy = (newMotionEvent.rawY - oldMotionEvent.rawY).toInt()
            return Math.abs(dy) > Math.abs(dx) && dy < 0
        }

        //move to 2 left
        fun isMoving2Left(newMotionEvent: MotionEvent, oldMotionEvent: MotionEvent): Boolean {
            val dx = (newMotionEvent.rawX - oldMotionEvent.rawX).toInt()
            val dy = (newMotionEvent.rawY - oldMotionEvent.rawY).toInt()
            return dx > 0 && Math.abs(dx) > Math.abs(dy)
        }

        //move to 2 right
        fun isMoving2Right(newMotionEvent: MotionEvent, oldMotionEvent: MotionEvent): Boolean {
            val dx = (newMotionEvent.rawX - oldMotionEvent.rawX).toInt()
            val dy = (newMotionEvent.rawY - oldMotionEvent.rawY).toInt()
            return dx < 0 && Math.abs(dx) > Math.abs(dy)
        }

        /**
         * Pixel threshold used only by isMoving; a move counts once either axis changes by more
         * than 8.
         */
        private var HOVER_TAP_SLOP = 8

    }

    /**
     * 滑动的阻尼回调
     */
    interface OnDampingCallback {
        /**
         * @param newMotionEvent 当前触摸滑动事件
         * @param oldMotionEvent 上一次触摸滑动事件
         */
        fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean
    }

    /**
     * During a drag, onInit is called while progress is at or below 0.25 and onWillEffective above
     * it. On release or auto-jump, onRefresh or onEffective is called.
     */
    interface OnScrollProgressCallback {
        fun onInit()

        fun onWillEffective()

        fun onRefresh()

        fun onEffective()
    }

    @Deprecated(message = "use OnScrollProgressCallback instead")
    interface OnScrollEffectiveCallback {
        fun onEffective()
    }

    /**
     * Picks the release rules. When true, a pull past half the max offset fires onEffective and a
     * smaller pull past a quarter fires onRefresh. When false, only onRefresh can fire.
     */
    private var mEffectiveSwitch = false
    private var mAutoJump = false
    private var mScrollEffectiveCallback: OnScrollEffectiveCallback? = null
    private var mOnDampingCallback: OnDampingCallback? = null
    private var mScrollProgressCallback: OnScrollProgressCallback? = null

    //上一次触摸事件
    private var mLastMotionEvent: MotionEvent? = null
    //上一次拦截事件
    private var mLastInterceptMotionEvent: MotionEvent? = null

    /**
     * Shared by smoothScrollTo, displayDownDrag and computeScroll. Starting a new scroll replaces
     * whatever animation is running.
     */
    private val mScroller: Scroller

    private var mFator = DEFAULT_FATOR

    /**
     * Pull distance in pixels that counts as progress 1.0. Drags stop extending once the offset
     * reaches it.
     */
    private var mMaxOffset = 100
    //是否可用
    private var mAvailable = true
    //下拉栏的偏移量
    private var mRefreshOffset = 80
    //是否正在进行展示，子view不可触摸拦截
    private var mDisplaying = false

    /**
     * Set only by displayDownDrag, so computeScroll knows to schedule the automatic revert when
     * that animation ends.
     */
    private var mDisplayingPull = false
    //是否正在刷新
    private var mRefreshing = false
    //回退
    private var mReverting = false
    //触摸时候的滑动是否生效
    private var mEffectiving = false
    //是否拦截触摸事件
    private var mIsBeingDragged = false
    //支持的方向
    private var mTargetDirection = 0
    //上一次滑动方向
    private var mLastDirection = 0

    /**
     * Index 0 of the styleable is ORed into the direction mask and index 1 sets the factor. With
     * no direction attribute the mask stays 0, so no edge can be pulled.
     */
    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ScrollGroupViewLayout)
        val indexCount = array.indexCount
        for (i in 0 until indexCount) {
            when (val index = array.getIndex(i)) {
                0 -> mTargetDirection = mTargetDirection or array.getInt(index, DIRECTION_DEFAULT)
                1 -> mFator = array.getFloat(index, DEFAULT_FATOR)
            }
        }
        array.recycle()
        mRefreshOffset = context.resources.getDimensionPixelOffset(R.dimen.space_45)

        mScroller = Scroller(context)
    }

    fun setMaxOffset(maxOffset: Int) {
        mMaxOffset = maxOffset
    }

    /**
     * Intercepts every event while a display, refresh, jump or revert is in progress, so children
     * get no touches until computeScroll clears those flags. Otherwise it intercepts a move only
     * when the damping callback approves it.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!mAvailable) {
            return false
        } else if (isDisplaying || mRefreshing || this.mEffectiving || this.mReverting) {
            return true
        } else if (ev.action != MotionEvent.ACTION_UP && ev.action != MotionEvent.ACTION_CANCEL) {
            // Once a drag has been approved, later moves go straight to onTouchEvent without
            // asking the callback again.
            if (ev.action != MotionEvent.ACTION_DOWN && this.mIsBeingDragged) {
                return true
            } else {
                when (ev.action) {
                    MotionEvent.ACTION_DOWN -> {
                        mLastInterceptMotionEvent = MotionEvent.obtain(ev)
                        this.mIsBeingDragged = false
                    }
                    MotionEvent.ACTION_MOVE -> {
                        if (mOnDampingCallback == null) {
                            // Created lazily on the first move, so the first child must already be
                            // in place. A callback set through setOnDampingCallback is kept.
                            mOnDampingCallback = try2GetOnDampingCallback(mTargetDirection)
                        }
                        // Each move is compared with the previous intercepted event, not with the
                        // down event, so only the latest step's direction counts.
                        this.mIsBeingDragged = mOnDampingCallback!!
                            .needDamping(ev, mLastInterceptMotionEvent)
                        mLastInterceptMotionEvent = MotionEvent.obtain(ev)
                    }
                }
                return this.mIsBeingDragged
            }
        } else {
            this.mIsBeingDragged = false
            return false
        }
    }

    /**
     * Moves call scrollBy with the negated finger delta times the factor. Release decides what
     * happens next, based on how far the content is offset.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!mAvailable) {
            return false
        } else if (isDisplaying || mRefreshing || this.mEffectiving || mReverting) {
            return true
        }
        super.onTouchEvent(event)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> this.mLastMotionEvent = MotionEvent.obtain(event)
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Lets ancestors intercept again, undoing the disallow that each drag move set.
                parent.requestDisallowInterceptTouchEvent(false)
                if (!this.mIsBeingDragged) {
                    return true
                }
                this.mIsBeingDragged = false
                this.mLastDirection = 0
                this.mLastMotionEvent = null
                // Deprecated path. With mMaxOffset 100, integer math gives 100*2/3 = 66, so an
                // offset of 67 or more on either axis triggers it. The content scrolls back and
                // onEffective fires after 250 ms.
                if (mScrollEffectiveCallback != null && (Math.abs(scrollX) > mMaxOffset * 2 / 3
                        || Math.abs(scrollY) > mMaxOffset * 2 / 3)
                ) {
                    this.mEffectiving = true
                    mReverting = true
                    smoothScrollTo(-scrollX, -scrollY)
                    postDelayed({
                        mScrollEffectiveCallback?.onEffective()
                    }, 250)
                    return true
                }
                if (mScrollProgressCallback != null && (Math.abs(scrollX) > 0 || Math.abs(scrollY) > 0)) {
                    // Progress uses the larger axis. For example, scrollX -10 and scrollY -40 with
                    // max 100 gives 0.4.
                    val progress: Float = if (Math.abs(scrollX) > Math.abs(scrollY)) {
                        Math.abs(scrollX).toFloat() / mMaxOffset
                    } else {
                        Math.abs(scrollY).toFloat() / mMaxOffset
                    }
                    // With mMaxOffset 100 and the switch on, a pull of 60 animates back and fires
                    // onEffective. A pull of 30 fires onRefresh and holds at its offset. A pull of
                    // 20 falls through and reverts.
                    if (mEffectiveSwitch) {
                        if (progress > PROGRESS_PULL_FOR_JUMP) {
                            mEffectiving = true
                            mReverting = true
                            smoothScrollTo(-scrollX, -scrollY)
                            postDelayed({
                                mScrollProgressCallback?.onEffective()
                            }, 250)
                            return true
                        } else if (progress > PROGRESS_PULL_FOR_REFRESH) {
                            // No scroll back here. The content stays pulled until
                            // setRefreshing(false) starts the revert.
                            mRefreshing = true
                            mScrollProgressCallback!!.onRefresh()
                            return true
                        }
                    } else if (progress > PROGRESS_PULL_FOR_JUMP
                        || Math.abs(scrollX) > mRefreshOffset
                        || Math.abs(scrollY) > mRefreshOffset
                    ) {
                        mRefreshing = true
                        mScrollProgressCallback!!.onRefresh()
                        return true
                    }
                }
                // Plain return to zero without setting mReverting, so computeScroll clears no
                // flags afterward.
                smoothScrollTo(-scrollX, -scrollY)
            }
            MotionEvent.ACTION_MOVE -> {
                // 设置不拦截触摸事件
                if (!this.mIsBeingDragged) {
                    return false
                } else {
                    parent.requestDisallowInterceptTouchEvent(true)
                }
                // When the down event went to a child and the drag began in onInterceptTouchEvent,
                // the last intercepted move is the reference point.
                if (mLastMotionEvent == null) {
                    mLastMotionEvent = mLastInterceptMotionEvent
                }

                val dx = (event.rawX - mLastMotionEvent!!.rawX).toInt()
                val dy = (event.rawY - mLastMotionEvent!!.rawY).toInt()
                if (Math.abs(dx) > Math.abs(dy)) {//水平滑动
                    // With the LEFT flag, a finger moving right (dx > 0) extends the pull until
                    // the max offset. A finger moving left counts only while the content is still
                    // pulled. For example, scrollX -40 and dx -10 gives -30, which is still below
                    // 0. Any other move gives -1.
                    val direction = if (mTargetDirection and DIRECTION_LEFT == DIRECTION_LEFT) {
                        if (dx > 0) {
                            // Returns without storing this event, so the next move measures its
                            // delta from the last accepted event.
                            if (abs(scrollX) >= mMaxOffset) return true
                            DIRECTION_LEFT
                        } else if (dx < 0 && scrollX - dx < 0) DIRECTION_LEFT else -1
                    } else if (mTargetDirection and DIRECTION_RIGHT == DIRECTION_RIGHT) {
                        if (dx < 0) {
                            if (abs(scrollX) >= mMaxOffset) return true
                            DIRECTION_RIGHT
                        } else if (dx > 0 && scrollX - dx > 0) DIRECTION_RIGHT else -1
                    } else -1
                    // On a gesture's first move, the offset is applied and whatever direction was
                    // found is kept, even -1. After that, a move scrolls only if the kept
                    // direction is on this axis and the new direction is valid.
                    val lastHasDirection = (mLastDirection == DIRECTION_LEFT
                        || mLastDirection == DIRECTION_RIGHT)
                    val curHasDirection = (direction != -1
                        && (mTargetDirection and direction) == direction)

                    //保证上一次滑动方向一致
                    if (mLastDirection == 0
                        || (lastHasDirection && curHasDirection)
                    ) {
                        mLastDirection = direction
                        // Negative delta: a finger moving right by 10 with factor 1 gives scrollX
                        // -10, which shifts the content right.
                        scrollBy(-(dx * mFator).toInt(), 0)
                    }
                    // mMaxOffset 0 would give NaN or infinity. The NaN check below skips reporting
                    // in the 0/0 case.
                    val progress = abs(scrollX).toFloat() / mMaxOffset
                    if (!progress.isNaN() && progress > 0) {
                        if (mEffectiveSwitch) {
                            // With auto-jump on, passing 95% ends the gesture at once. The content
                            // scrolls back and onEffective fires after 250 ms.
                            if (mAutoJump && progress > PROGRESS_AUTO_JUMP) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                mEffectiving = true
                                smoothScrollTo(-scrollX, -scrollY)
                                mReverting = true
                                postDelayed({
                                    mScrollProgressCallback?.onEffective()
                                }, 250)
                                return true
                            } else if (progress > PROGRESS_PULL_FOR_REFRESH) {
                                mScrollProgressCallback?.onWillEffective()
                            } else {
                                mScrollProgressCallback?.onInit()
                            }
                        } else {
                            // Auto-jump without the switch fires onRefresh after 250 ms and leaves
                            // the content where it is.
                            if (mAutoJump && progress > PROGRESS_AUTO_JUMP) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                mRefreshing = true
                                postDelayed({
                                    mScrollProgressCallback?.onRefresh()
                                }, 250)
                                return true
                            }
                            mScrollProgressCallback?.onInit()
                        }
                    }
                } else {
                    // Mirrors the horizontal branch on the Y axis. The TOP flag pulls down (dy >
                    // 0, scrollY negative), and the BOTTOM flag pulls up.
                    val direction = if (mTargetDirection and DIRECTION_TOP == DIRECTION_TOP) {
                        if (dy > 0) {
                            if (abs(scrollY) >= mMaxOffset) return true
                            DIRECTION_TOP
                        } else if (dy < 0 && scrollY - dy < 0) DIRECTION_TOP else -1
                    } else if (mTargetDirection and DIRECTION_BOTTOM == DIRECTION_BOTTOM) {
                        if (dy < 0) {
                            if (abs(scrollY) >= mMaxOffset) return true
                            DIRECTION_BOTTOM
                        } else if (dy > 0 && scrollY - dy > 0) DIRECTION_BOTTOM else -1
                    } else -1
                    val lastHasDirection = (mLastDirection == DIRECTION_TOP
                        || mLastDirection == DIRECTION_BOTTOM)
                    val curHasDirection = (direction != -1
                        && (mTargetDirection and direction) == direction)

                    //保证上一次滑动方向一致
                    if (mLastDirection == 0
                        || (lastHasDirection && curHasDirection)
                    ) {
                        mLastDirection = direction
                        scrollBy(0, -(dy * mFator).toInt())
                    }
                    // For example, scrollY -30 with max 100 gives 0.3. With the switch on, that
                    // calls onWillEffective; at 0.25 or below, onInit is called instead.
                    val progress = abs(scrollY).toFloat() / mMaxOffset
                    if (!progress.isNaN() && progress > 0) {//一次滑动动作有效，才刷新
                        if (mEffectiveSwitch) {
                            if (mAutoJump && progress > PROGRESS_AUTO_JUMP) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                mEffectiving = true
                                smoothScrollTo(-scrollX, -scrollY)
                                mReverting = true
                                postDelayed({
                                    mScrollProgressCallback?.onEffective()
                                }, 250)
                                return true
                            } else if (progress > PROGRESS_PULL_FOR_REFRESH) {
                                mScrollProgressCallback?.onWillEffective()
                            } else {
                                mScrollProgressCallback?.onInit()
                            }
                        } else {
                            if (mAutoJump && progress > PROGRESS_AUTO_JUMP) {
                                parent.requestDisallowInterceptTouchEvent(false)
                                mRefreshing = true
                                postDelayed({
                                    mScrollProgressCallback?.onRefresh()
                                }, 250)
                                return true
                            }
                            mScrollProgressCallback?.onInit()
                        }
                    }
                }
                // Stored only after a move completes, so deltas are always measured between
                // consecutive handled moves.
                mLastMotionEvent = MotionEvent.obtain(event)
            }
        }
        return true
    }

    fun setEffectiveSwitch(effectiveSwitch: Boolean) {
        mEffectiveSwitch = effectiveSwitch
    }

    /**
     * 移动到指定位置时自动跳转/有效滑动
     *
     * @param autoJump 自动跳转/滑动
     */
    fun setAutoJump(autoJump: Boolean) {
        mAutoJump = autoJump
    }

    fun setAvailable(available: Boolean) {
        mAvailable = available
    }

    fun displayDownDrag() {
        displayDownDrag(mMaxOffset)
    }

    /**
     * Plays a demo pull: it scrolls down by the smaller of the argument and mMaxOffset over 800
     * ms. Touches are blocked until computeScroll finishes the revert.
     */
    fun displayDownDrag(maxOffset: Int) {
        if (maxOffset <= 0) {
            return
        }
        val offset = if (maxOffset > mMaxOffset) mMaxOffset else maxOffset
        mDisplayingPull = true
        mDisplaying = true
        // Always animates on Y from 0, whatever the direction flags say.
        mScroller.startScroll(0, 0, 0, -offset, 800)
        invalidate()
    }

    /**
     * Waits 500 ms at the pulled position, then animates back. Setting mReverting lets
     * computeScroll reset mDisplaying when the animation ends.
     */
    private fun displayRevert() {
        postDelayed({
            mReverting = true
            smoothScrollTo(-scrollX, -scrollY)
        }, 500)
    }

    /**
     * 设置是否正在进行刷新
     */
    fun setRefreshing(refreshing: Boolean) {
        // With mMaxOffset 100 and the TOP flag, true moves the content to scrollY -25 and holds it
        // there. Vertical flags take precedence over horizontal ones.
        if (refreshing && !mRefreshing) {
            mRefreshing = true
            val offset = (mMaxOffset * 0.25f).toInt()
            if (mTargetDirection and (DIRECTION_TOP or DIRECTION_BOTTOM) != 0) {
                val targetY = if (mTargetDirection and DIRECTION_TOP == DIRECTION_TOP) -offset else offset
                smoothScrollTo(-scrollX, targetY - scrollY)
            } else {
                val targetX = if (mTargetDirection and DIRECTION_LEFT == DIRECTION_LEFT) -offset else offset
                smoothScrollTo(targetX - scrollX, -scrollY)
            }
        } else if (Math.abs(scrollX) > 0 || Math.abs(scrollY) > 0) {
            // Reached by false, or by true while already refreshing. The content animates back,
            // and computeScroll clears mRefreshing at the end.
            mReverting = true
            smoothScrollTo(-scrollX, -scrollY)
        } else {
            // Already at rest, so the flag can be cleared directly.
            mRefreshing = false
        }
    }

    val isRefreshing: Boolean
        get() = mRefreshing

    val isDisplaying: Boolean
        get() = mDisplaying

    val isEffectiving: Boolean
        get() = mEffectiving

    /**
     * Takes deltas, not targets. Callers pass (-scrollX, -scrollY) to return to zero.
     */
    private fun smoothScrollTo(dx: Int, dy: Int) {
        mScroller.startScroll(scrollX, scrollY, dx, dy, DEFAULT_DURATION)
        invalidate()
    }

    /**
     * Runs on each draw while the scroller is active. The postInvalidate call schedules the next
     * frame until computeScrollOffset returns false.
     */
    override fun computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.currX, mScroller.currY)
            postInvalidate()
        }
        // Fires once, when the demo pull animation ends, to start the delayed revert.
        if (mDisplayingPull) {
            if (mScroller.isFinished) {
                mDisplayingPull = false
                displayRevert()
            }
        }
        // Ending a revert resets every busy flag and snaps to exactly 0,0, which re-enables normal
        // touch handling.
        if (mReverting) {
            if (mScroller.isFinished) {
                mRefreshing = false
                mEffectiving = false
                mReverting = false
                mDisplaying = false
                scrollTo(0, 0)
            }
        }
        super.computeScroll()
    }

    /**
     * True once the finger moved more than HOVER_TAP_SLOP pixels on either axis since the given
     * event.
     */
    private fun isMoving(newMotionEvent: MotionEvent, oldMotionEvent: MotionEvent?): Boolean {
        val dx = (newMotionEvent.rawX - oldMotionEvent!!.rawX).toInt()
        val dy = (newMotionEvent.rawY - oldMotionEvent.rawY).toInt()
        return Math.abs(dx) > HOVER_TAP_SLOP ||
                Math.abs(dy) > HOVER_TAP_SLOP
    }

    /**
     * Chooses an edge test from the type of the first child. ViewPager2 is tested first, and any
     * other view, or no child at all, gets the simple direction-only test.
     */
    private fun try2GetOnDampingCallback(targetDirection: Int): OnDampingCallback {
        val view = getChildAt(0)
        when {
            view is ViewPager2 -> {
                return ViewPager2DampingCallback(view, targetDirection)
            }
            view is ViewPager -> {
                return ViewPagerDampingCallback(view, targetDirection)
            }
            view is ScrollView -> {
                return ScrollViewDampingCallback(view, targetDirection)
            }
            view is HorizontalScrollView -> {
                return HorizontalScrollViewDampingCallback(view, targetDirection)
            }
            view is RecyclerView -> {
                return RecyclerViewDampingCallback(view, targetDirection)
            }
            else -> return SimpleDampingCallback(targetDirection)
        }
    }


    /**
     * Approves any move toward the configured edge without checking content. Equality checks mean
     * that only a single-flag mask can match.
     */
    class SimpleDampingCallback(val mTargetDirection: Int) : OnDampingCallback {

        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            val isMoving2Left = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_LEFT
            val isMoving2Right = isMoving2Right(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_RIGHT
            val isMoving2Top = isMoving2Top(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_DEFAULT
            val isMoving2Bottom = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_BOTTOM
            return isMoving2Left || isMoving2Right || isMoving2Top || isMoving2Bottom
        }
    }

    /**
     * Approves vertical pulls only at the matching content edge. Horizontal pulls depend on
     * direction alone.
     */
    class ScrollViewDampingCallback(private val mScrollView: ScrollView,
                                    val mTargetDirection: Int) : OnDampingCallback {
        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            //ScrollView已经到达顶部
            val onTop: Boolean = isMoving2Top(newMotionEvent, oldMotionEvent)
                && mScrollView.scrollY == 0
                && mTargetDirection == DIRECTION_TOP
            //ScrollView已经到达底部
            val scrollViewChild: View? = mScrollView.getChildAt(0)
            // At the bottom when the child's measured height is no more than scrollY plus the
            // visible height. For example, a height of 2000 with scrollY 1200 and height 800
            // passes.
            val onBottom: Boolean = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && scrollViewChild != null && (scrollViewChild.measuredHeight <= mScrollView.scrollY + mScrollView.height)
                && mTargetDirection == DIRECTION_BOTTOM
            val onLeft = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_LEFT
            val onRight = isMoving2Right(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_RIGHT
            return onLeft || onRight || onTop || onBottom
        }
    }

    /**
     * Horizontal counterpart of the ScrollView test: it checks scrollX at 0 or the child's width
     * against scrollX plus the visible width.
     */
    class HorizontalScrollViewDampingCallback(private val mScrollView: HorizontalScrollView,
                                              val mTargetDirection: Int) : OnDampingCallback {
        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            //HorizontalScrollView已经到达最左侧
            val onLeft: Boolean = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mScrollView.scrollX == 0
                && mTargetDirection == DIRECTION_LEFT
            //HorizontalScrollView已经到达最右侧
            val scrollViewChild: View? = mScrollView.getChildAt(0)
            val onRight: Boolean = isMoving2Right(newMotionEvent, oldMotionEvent)
                && scrollViewChild != null && (scrollViewChild.measuredWidth <= mScrollView.scrollX + mScrollView.width)
                && mTargetDirection == DIRECTION_RIGHT
            val onTop = isMoving2Top(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_DEFAULT
            val onBottom = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_BOTTOM
            return onLeft || onRight || onTop || onBottom
        }
    }

    /**
     * canScrollVertically with -1 checks whether the list can still move up, and with 1 whether it
     * can still move down. A pull is approved only when the list cannot scroll further that way.
     */
    class RecyclerViewDampingCallback(private val mRecyclerView: RecyclerView,
                                      val mTargetDirection: Int) : OnDampingCallback {
        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            //RecyclerView 是否跑到到达顶部
            val onTop: Boolean = isMoving2Top(newMotionEvent, oldMotionEvent)
                && !ViewCompat.canScrollVertically(mRecyclerView, -1)
                && mTargetDirection == DIRECTION_TOP
            //RecyclerView 是否跑到到达底部
            val onBottom: Boolean = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && !ViewCompat.canScrollVertically(mRecyclerView, 1)
                && mTargetDirection == DIRECTION_BOTTOM
            val onLeft = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_LEFT
            val onRight = isMoving2Right(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_RIGHT
            return onLeft || onRight || onTop || onBottom
        }
    }

    /**
     * The left pull needs the first page, and the right pull needs the last page. With an empty
     * adapter, count - 1 is -1, so the right test never passes.
     */
    class ViewPagerDampingCallback(private val mViewPager: ViewPager,
                                   val mTargetDirection: Int) : OnDampingCallback {

        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            //ViewPager 是否已经到达最前面
            val onLeft: Boolean = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mViewPager.currentItem == 0
                && mTargetDirection == DIRECTION_LEFT

            //ViewPager是否已经到达最后面
            val onRight = isMoving2Right(newMotionEvent, oldMotionEvent)
                && mViewPager.currentItem == mViewPager.adapter!!.count - 1
                && mTargetDirection == DIRECTION_RIGHT

            // These are var because, below, they may be narrowed by the current page's list.
            var onTop = isMoving2Top(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_DEFAULT
            var onBottom = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_BOTTOM

            // Only this adapter type is inspected. With other adapters, vertical pulls depend on
            // direction alone.
            if (mViewPager.adapter is FragmentStatePagerAdapter) {
                val fragment = (mViewPager.adapter as FragmentStatePagerAdapter)
                    .instantiateItem(mViewPager, mViewPager.currentItem) as Fragment
                // If the page has no list or no view yet, the direction-only result stays.
                val childRecyclerView = getFragmentRecyclerView(fragment)
                if (childRecyclerView != null) {
                    // For ParentRecyclerView, canLinkageScrollVertically is asked in place of the
                    // plain scroll check.
                    if (childRecyclerView is ParentRecyclerView) {
                        onTop = onTop && !childRecyclerView.canLinkageScrollVertically(-1)
                        onBottom = onBottom && !childRecyclerView.canLinkageScrollVertically(1)
                    } else {
                        onTop = onTop && !ViewCompat.canScrollVertically(childRecyclerView, -1)
                        onBottom = onBottom && !ViewCompat.canScrollVertically(childRecyclerView, 1)
                    }
                }
            }
            return onLeft || onRight || onTop || onBottom
        }

        /**
         * Null until the fragment has created its view. The root is cast to ViewGroup.
         */
        private fun getFragmentRecyclerView(fragment: Fragment): RecyclerView? {
            val fragmentView = fragment.view ?: return null
            return getRecyclerView(fragmentView as ViewGroup)
        }

        /**
         * Depth-first search in child order that returns the first RecyclerView found. A nested
         * group with none makes the loop continue to the next sibling.
         */
        private fun getRecyclerView(parentView: ViewGroup): RecyclerView? {
            for (i in 0 until parentView.childCount) {
                val childView = parentView.getChildAt(i)
                when (childView) {
                    is RecyclerView -> {
                        return childView
                    }
                    is ViewGroup -> {
                        return getRecyclerView(childView) ?: continue
                    }
                    else -> continue
                }
            }
            return null
        }
    }

    /**
     * Checks page position for horizontal pulls; vertical pulls depend on direction alone, without
     * looking inside the page.
     */
    class ViewPager2DampingCallback(private val mViewPager2: ViewPager2,
                                    val mTargetDirection: Int) : OnDampingCallback {

        override fun needDamping(newMotionEvent: MotionEvent?, oldMotionEvent: MotionEvent?): Boolean {
            if (newMotionEvent == null || oldMotionEvent == null) {
                return false
            }
            //ViewPager 是否已经到达最前面
            val onLeft: Boolean = isMoving2Left(newMotionEvent, oldMotionEvent)
                && mViewPager2.currentItem == 0
                && mTargetDirection == DIRECTION_LEFT

            //ViewPager是否已经到达最后面
            val onRight = isMoving2Right(newMotionEvent, oldMotionEvent)
                && mViewPager2.currentItem == mViewPager2.adapter!!.itemCount - 1
                && mTargetDirection == DIRECTION_RIGHT

            val onTop = isMoving2Top(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_DEFAULT
            val onBottom = isMoving2Bottom(newMotionEvent, oldMotionEvent)
                && mTargetDirection == DIRECTION_BOTTOM

            return onLeft || onRight || onTop || onBottom
        }
    }

    /**
     * Replaces the edge test and stops the lazy selection in onInterceptTouchEvent. Passing null
     * lets it choose again on the next move.
     */
    fun setOnDampingCallback(callback: OnDampingCallback?) {
        this.mOnDampingCallback = callback
    }

    fun setScrollProgress(callback: OnScrollProgressCallback) {
        this.mScrollProgressCallback = callback
    }

    /**
     * Release on the deprecated callback is checked before the progress callback and wins whenever
     * its 2/3 threshold is passed.
     */
    @Deprecated(message = "use setScrollProgress instead")
    fun setScrollEffective(callback: OnScrollEffectiveCallback) {
        this.mScrollEffectiveCallback = callback
    }
}
