/*
 * A ConstraintLayout root for a live room that shows or hides its direct children according to a
 * room mode, and lets a horizontal swipe slide a chosen set of children sideways to clear the
 * screen. Each child's CsLayoutParams, read from XML, holds a bitmask of the modes it shows in and
 * a flag for following the swipe. Mode changes arrive through setLsViewGroupMode, either called
 * directly or from the view model's state flow, which is collected while attached. They fade the
 * affected children with per-view alpha animators. dispatchTouchEvent takes over horizontal drags
 * only in MODE_LIVING and, on release, animates the swipe views to 0 or to the screen width.
 * onAttachedToWindow must run first, because it finds the view model, the children and the
 * velocity tracker.
 */
package com.lenovo.club.app.live

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import com.lenovo.club.app.R
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.math.abs

class LiveScreenRootViewGroup : ConstraintLayout {

    /**
     * Taken from the view tree's ViewModelStoreOwner on attach. While it is null, mode changes are
     * not reported and no state is collected.
     */
    private var mViewModel: LiveViewModel? = null

    /**
     * lifecycleScope of the view tree's lifecycle owner, used to launch the state collection.
     */
    private var mScope: CoroutineScope? = null

    /**
     * Cancelled before each relaunch and on detach, so at most one collector runs at a time.
     */
    private var mCollectJob: Job? = null

    companion object {
        const val TAG = "LiveScreenRootViewGroup"

        //方便调用方设置直播大厅显示模式
        const val MODE_DEFAULT = -1
        /**
         * Modes form the contiguous range -1..4, which setLsViewGroupMode checks, so a new mode
         * must extend that range.
         */
        const val MODE_PREVIEW = 0
        const val MODE_LIVING = 1
        const val MODE_LIVE_OVER = 2
        const val MODE_LIVE_PLAYBACK = 3
        const val MODE_LIVING_WAIT_LOADING = 4

        //如果是其中任何一种模式的话说明有直播流在播放
        val SET_MODE_WITH_VIDEO = setOf(MODE_LIVING, MODE_LIVE_PLAYBACK)
    }

    /**
     * Set by any touch action other than down, move, up or cancel, such as a second pointer. It
     * blocks swiping until the next ACTION_DOWN.
     */
    private var hasOtherEvent = false

    /**
     * Invoked only when the slide animation ends in the cleared position.
     */
    private var onCleanScreenFinish: (() -> Unit)? = null

    /**
     * 向右/向左滑动后是否开始了清屏模式
     */
    private var isCleaningScreen = false

    /**
     * 向右/向左滑动后是否处于清屏模式
     */
    private var isCurrentInClearScreenState = false

    /**
     * Delta of the last move event. Its sign is compared with the total drag to decide whether a
     * release counts as a fling.
     */
    private var lastDirection = 0f

    /**
     * 向右/向左滑动触发清屏/取消清屏的最短距离
     */
    private val mMinDistanceForCleanScreen = context.resources.getDimensionPixelOffset(R.dimen.space_25)

    /**
     * 向右/向左滑动触发清屏/取消清屏的最小速度
     */
    private val mMinimumVelocity = 400 * context.resources.displayMetrics.density

    /**
     * Position of ACTION_DOWN, used for the slop check and the total drag on release.
     */
    private val pointDownF = PointF()

    /**
     * Position of the previous move, so each move shifts the views by its own delta only.
     */
    private val pointMove = PointF()

    /**
     * 向右滑动的时候会对那些view进行一起操作的元素集合
     */
    private val childCleanListWhenSwipe = mutableListOf<View>()

    /**
     * 屏幕宽度
     */
    private var screenWidth = TDevice.getScreenWidth(context).toFloat()

    /**
     * 是否需要拦截child的事件，如果需要拦截的话，会由此类的dispatchTouchEvent直接消费
     */
    private var needInterceptEvent = false

    /**
     * 当前直播大厅的模式
     */
    var currentLiveRoomMode = MODE_DEFAULT

    /**
     * 用来记录那些view在做某种动画，避免加入状态冲突
     */
    private val mSmoothMap = mutableMapOf<View, ObjectAnimator?>()

    /**
     * Obtained in onAttachedToWindow and recycled on detach, so dispatchTouchEvent and
     * onDetachedFromWindow depend on attach having happened.
     */
    private lateinit var mVelocityTracker: VelocityTracker

    /**
     * This constructor skips init, so the mode stays MODE_DEFAULT until set.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, set: AttributeSet) : super(context, set) {
        init(set)
    }

    constructor(context: Context, set: AttributeSet, defStyleAttr: Int) : super(context, set, defStyleAttr) {
        init(set)
    }

    private fun init(attrs: AttributeSet) {
        val tArray = context.obtainStyledAttributes(attrs, R.styleable.LiveScreenRootViewGroup)
        // Styleable index 0 gives the starting mode, defaulting to -1 (MODE_DEFAULT). No child
        // visibility is applied until lookForSpecialView runs on attach.
        currentLiveRoomMode = tArray.getInt(0, -1)
        tArray.recycle()
    }

    /**
     * Ignores a repeat of the current mode and any value outside -1..4. Otherwise it stores the
     * mode, re-evaluates the children, then reports new and old mode. For example, going from 1 to
     * 2 dispatches LiveRootUiSateChangedEvent(2, 1).
     */
    fun setLsViewGroupMode(mode: Int) {
        val oldMode = currentLiveRoomMode
        if (oldMode == mode) {
            Logger.debug(TAG, "setLsViewGroupMode with same mode($mode), so ignore")
            return
        }
        if (mode !in MODE_DEFAULT..MODE_LIVING_WAIT_LOADING) {
            Logger.debug(TAG, "setLsViewGroupMode with unknown mode($mode), so ignore")
            return
        }
        currentLiveRoomMode = mode
        handleViewStateByMode()
        mViewModel?.dispatchEventIn(LiveEvent.LiveRootUiSateChangedEvent(mode, oldMode))
    }

    fun setCleanScreenFinishListener(block: () -> Unit) {
        onCleanScreenFinish = block
    }

    private fun handleViewStateByMode() {
        isCurrentInClearScreenState = false
        children.filter { it.layoutParams is CsLayoutParams }
            .forEach {
                // Every mode change undoes any clean-screen offset, and the cleared flag is reset
                // with it above.
                it.translationX = 0f
                handleViewDisplayModelSmoothly(it, it.layoutParams as CsLayoutParams)
            }
    }

    /**
     * The view model and scope must be found before initEvent launches collection.
     * lookForSpecialView relies on the children already being added.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mViewModel = findViewTreeViewModelStoreOwner()?.let {
            ViewModelProvider(it).get(LiveViewModel::class.java)
        }
        mScope = findViewTreeLifecycleOwner()?.lifecycleScope
        initEvent()
        // Appends to childCleanListWhenSwipe, which onDetachedFromWindow clears so that a reattach
        // does not add the same views twice.
        lookForSpecialView()
        mVelocityTracker = VelocityTracker.obtain()
    }

    private fun initEvent() {
        // Collection runs in the lifecycle owner's scope from attach until detach, and calls
        // setLsViewGroupMode for each root-state notice.
        mCollectJob?.cancel()
        mCollectJob = mScope?.launch {
            mViewModel?.dispatchStateOut
                ?.collect {
                    if (it is LiveState.NotifyLiveRootSateChange) {
                        setLsViewGroupMode(it.liveRootViewState)
                    }
                }
        }
    }

    override fun onDetachedFromWindow() {
        mCollectJob?.cancel()
        mCollectJob = null
        mViewModel = null
        mVelocityTracker.recycle()
        childCleanListWhenSwipe.clear()
        super.onDetachedFromWindow()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return needInterceptEvent
    }


    /**
     * Refreshing the width keeps the swipe bounds, the half-way rule and the animation durations
     * in step with the new screen size.
     */
    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        screenWidth = TDevice.getScreenWidth(context).toFloat()
        mViewModel?.dispatchEventIn(LiveEvent.OnConfigurationChanged(newConfig))
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //ACTION_DOWN：重置拦截标识并记录按下位置
        //ACTION_MOVE：横向滑动超过阈值时拦截事件，并让清屏相关的view跟随移动
        //ACTION_UP/ACTION_CANCEL：handleSwipeWhenFinish 计算松手后的移动逻辑
        mVelocityTracker.addMovement(ev)
        when (ev!!.action) {
            MotionEvent.ACTION_DOWN -> {
                // 重置标志
                needInterceptEvent = false
                hasOtherEvent = false
                pointDownF.x = ev.x
                pointDownF.y = ev.y
                // Starting pointMove at the press point makes the first move delta relative to the
                // press.
                pointMove.set(pointDownF)
            }
            MotionEvent.ACTION_MOVE -> {
                // 没有其他事件，且当前模式支持滑动清屏
                if (!hasOtherEvent && isCurrentModeSupportSwipe()) {
                    val dx = ev.x - pointDownF.x
                    val dy = ev.y - pointDownF.y
                    // 已在拦截中，或横向移动超过阈值且大于纵向移动
                    if (needInterceptEvent || (abs(dx) > ViewConfiguration.get(context).scaledTouchSlop && abs(dx) > abs(dy) && childCleanListWhenSwipe.isNotEmpty())) {
                        isCleaningScreen = true
                        if (!needInterceptEvent) {
                            // Children get a single ACTION_CANCEL copy so they drop their pressed
                            // state. Later events in this gesture are consumed here and never
                            // reach them.
                            val cancelEvent = MotionEvent.obtain(ev)
                            cancelEvent.action = MotionEvent.ACTION_CANCEL
                            super.dispatchTouchEvent(cancelEvent)
                            cancelEvent.recycle()
                        }
                        needInterceptEvent = true
                        swipeViewListBy(ev.x - pointMove.x)
                        pointMove.set(ev.x, ev.y)
                    }
                }
                if (!needInterceptEvent) {
                    return super.dispatchTouchEvent(ev)
                } else {
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // A swipe ends here only if one started and no extra pointer interrupted it. The
                // tracker is cleared for the next gesture.
                if (isCleaningScreen && !hasOtherEvent) {
                    handleSwipeWhenFinish(ev)
                }
                mVelocityTracker.clear()
            }
            else -> {
                // An extra pointer ends a running swipe at once. handleSwipeWhenFinish runs while
                // hasOtherEvent is still false, so the fling check can pass.
                if (!hasOtherEvent && isCleaningScreen) {
                    handleSwipeWhenFinish(ev)
                }
                hasOtherEvent = true
                if (!needInterceptEvent) {
                    return super.dispatchTouchEvent(ev)
                } else {
                    return true
                }
            }
        }
        if (!needInterceptEvent) {
            return super.dispatchTouchEvent(ev)
        } else {
            return true
        }
    }

    /**
     * Each view moves only if its result stays within [0, screenWidth]. An overshooting step is
     * dropped, not clamped. With a width of 1080, a translationX of 1070 and dx=20, the view stays
     * at 1070.
     */
    private fun swipeViewListBy(dx: Float) {
        lastDirection = dx
        childCleanListWhenSwipe.forEach {
            if (0f <= it.translationX + dx && it.translationX + dx <= screenWidth) {
                it.translationX += dx
            }
        }
    }

    /**
     * Sets every swipe view to the same absolute offset, realigning them, and ignores values
     * outside [0, screenWidth].
     */
    private fun swipeViewListTo(dx: Float) {
        if (0f <= dx && dx <= screenWidth) {
            childCleanListWhenSwipe.forEach {
                it.translationX = dx
            }
        }
    }

    /**
     * 根据移动速度判断是否屏幕恢复原状还是向右完全滑动
     */
    private fun handleSwipeWhenFinish(event: MotionEvent) {
        // 一秒像素多少
        mVelocityTracker.computeCurrentVelocity(1000, ViewConfiguration.get(context).scaledMaximumFlingVelocity.toFloat())
        // Pixels per second for pointer index 0, capped at the system maximum fling velocity.
        val velocity = mVelocityTracker.getXVelocity(0)
        val dx = event.x - pointDownF.x
        // 没有其他事件、方向与最后一次滑动相同，并且滑动距离和速度都超过预设值时视为快速滑动
        val isFlingSatisfy = !hasOtherEvent && lastDirection * dx > 0f && (abs(dx) > mMinDistanceForCleanScreen && abs(velocity) > mMinimumVelocity)
        if (isFlingSatisfy) {
            // 已在清屏状态：向左滑退出清屏，否则保持清屏
            if (isCurrentInClearScreenState) {
                if (dx < 0f ){
                    // Both branches send a leftward fling to 0 and a rightward fling to
                    // screenWidth. The first swipe view's current offset is the start.
                    smoothToFinish(childCleanListWhenSwipe[0].translationX, 0f, false)
                } else {
                    smoothToFinish(childCleanListWhenSwipe[0].translationX, screenWidth, true)
                }
            } else {
                // 没有在清屏状态进入清屏状态
                if (dx > 0f ){
                    smoothToFinish(childCleanListWhenSwipe[0].translationX, screenWidth, true)
                } else {
                    smoothToFinish(childCleanListWhenSwipe[0].translationX, 0f, false)
                }
            }
            return
        }
        // The swipe list is non-empty here because a swipe starts only when it has views. With a
        // width of 1080, an offset of 500 returns to 0, while 600 slides to 1080.
        val isAtFirstHalf = childCleanListWhenSwipe[0].translationX <= screenWidth / 2f
        if (isAtFirstHalf) {
            smoothToFinish(childCleanListWhenSwipe[0].translationX, 0f, false)
        } else {
           smoothToFinish(childCleanListWhenSwipe[0].translationX, screenWidth, true)
        }
    }

    /**
     * Duration scales with the distance, so a full width takes 200 ms; going from 540 to 1080 on a
     * 1080 screen takes 100 ms. isCleaningScreen stays true until the animation ends.
     */
    private fun smoothToFinish(start: Float, end: Float, isCleanScreen: Boolean) {
        val cleanScreenAnimation = ValueAnimator.ofFloat(start, end)
        cleanScreenAnimation.run {
            duration = (abs(end - start) * 200 / screenWidth).toLong()
            addUpdateListener {
                swipeViewListTo(it.animatedValue as Float)
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    // The cleared state is recorded only at the end, so isInCleanState turns true
                    // only after the slide completes.
                    this@LiveScreenRootViewGroup.isCurrentInClearScreenState = isCleanScreen
                    if (isCleanScreen) {
                        onCleanScreenFinish?.invoke()
                    }
                    isCleaningScreen = false
                }

                override fun onAnimationCancel(animation: Animator) {

                }

                override fun onAnimationStart(animation: Animator) {

                }
            })
            start()
        }
    }

    /**
     * 查找需要跟随滑动清屏的子view，并按当前模式设置其显示状态
     */
    private fun lookForSpecialView() {
        // Only direct children with CsLayoutParams are considered. Visibility is set at once,
        // without a fade, for the mode current at attach.
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            if (childView.layoutParams !is CsLayoutParams) {
                continue
            }
            val lp = childView.layoutParams as CsLayoutParams
            if (lp.shouldCleanWhenSwipe) {
                childCleanListWhenSwipe.add(childView)
            }
            //如果某个view需要跟随当前页面状态而隐藏或者打开，那么这里就会根据mode来决定了
            handleViewDisplayModel(childView, lp)
        }
    }

    /**
     * Makes XML children inflate with CsLayoutParams so their display mask and swipe flag are
     * read.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): ConstraintLayout.LayoutParams {
        return CsLayoutParams(this.context, attrs)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is CsLayoutParams
    }


    /**
     * 是否正在清屏状态中
     */
    fun isCleaningScreen() = isCleaningScreen

    /**
     * 是否处于清屏状态，加入了currentMode的判断
     */
    fun isInCleanState() = isCurrentInClearScreenState && isCurrentModeSupportSwipe()

    /**
     * 仅在直播中模式支持滑动清屏
     */
    private fun isCurrentModeSupportSwipe() =
        when (currentLiveRoomMode) {
            // Outside MODE_LIVING no swipe starts, and isInCleanState reports false even if the
            // cleared flag is set.
            MODE_LIVING -> true
            else -> false
        }

    private fun handleViewDisplayModelSmoothly(targetView: View, lp: CsLayoutParams) {
        // The running fade is cancelled first. Its cancel listener writes that fade's target
        // visibility, which is then read as the current visibility below.
        removeSmoothAniIfNeed(targetView)
        val curV = targetView.visibility
        val targetV = getTargetVisibility(targetView, lp)
        if (targetV != curV) {
            val end: Float
            if (curV == View.VISIBLE) {
                end = 0f
            } else {
                // A fade-in becomes visible at alpha 0 first, while a fade-out keeps its
                // visibility until the end listener applies the target.
                end = 1f
                // 从非显示切换为显示状态时应该设置成相应的visibility，否则这个view没法参加计算
                targetView.visibility = targetV
                targetView.alpha = 0f
            }
            var alphaAnimation = mSmoothMap[targetView]
            if (alphaAnimation?.isRunning == true) {
                alphaAnimation.cancel()
            }
            alphaAnimation = ObjectAnimator.ofFloat(targetView, "alpha", end)
            alphaAnimation.apply {
                duration = 300
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animation: Animator) {

                    }

                    // End and cancel both restore alpha 1 and apply the target visibility, so an
                    // interrupted fade still lands on its target and leaves no transparent view.
                    override fun onAnimationEnd(animation: Animator) {
                        targetView.visibility = targetV
                        targetView.alpha = 1f
                        mSmoothMap[targetView] = null
                    }

                    override fun onAnimationCancel(animation: Animator) {
                        targetView.alpha = 1f
                        targetView.visibility = targetV
                        mSmoothMap[targetView] = null
                    }

                    override fun onAnimationStart(animation: Animator) {
                        // The map entry lives only while the fade runs, which lets
                        // removeSmoothAniIfNeed find it.
                        mSmoothMap[targetView] = this@apply
                    }
                })
            }
            alphaAnimation?.start()
        }
    }

    private fun handleViewDisplayModel(targetView: View, lp: CsLayoutParams) {
        val targetV = getTargetVisibility(targetView, lp)
        targetView.visibility = targetV
    }

    private fun getTargetVisibility(targetView: View, lp: CsLayoutParams): Int {
        // 模式为0，则不需考虑该视图
        if (lp.modelForDisplay == 0) {
            // A mask of 0 keeps the view's current visibility in every mode.
            return targetView.visibility
        }
        if (currentLiveRoomMode == MODE_DEFAULT) {
            // In MODE_DEFAULT every view with a nonzero mask is hidden.
            return View.GONE
        }
        val descFinalDisplayModel = DisplayMode.convertLsViewStateToDisplayModel(currentLiveRoomMode)
        // With a mask of 0x6 and MODE_LIVE_OVER (0x4), 0x6 and 0x4 = 4, so the view is VISIBLE.
        // With MODE_PREVIEW (0x1) the result is 0, so it is GONE.
        return if (lp.modelForDisplay and descFinalDisplayModel > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    /**
     * 控制第一层级子view的显示与否，只处理在当前模式下需要显示的子view
     */
    fun handleFirstLevelChildViewVisible(view: View, isVisibleToUser: Boolean, isNeedGone: Boolean = true) {
        //如果是本身不需要控制的那就不控制了
        if (!isInCurrentState(view)) return
        // The fade is cancelled before the write so that its cancel listener's visibility does not
        // overwrite the value set here.
        removeSmoothAniIfNeed(view)
        view.visibility = if (isVisibleToUser) View.VISIBLE else if (isNeedGone) View.GONE else View.INVISIBLE
    }

    private fun isInCurrentState(view: View): Boolean {
        // Accepts only direct children with CsLayoutParams. A mask of 0 always passes, and in
        // MODE_DEFAULT the mode converts to 0, so any nonzero mask fails.
        if (view.parent != this) return false
        val lp = (view.layoutParams as? CsLayoutParams) ?: return false
        if (lp.modelForDisplay == 0)
            return true
        val descFinalDisplayModel = DisplayMode.convertLsViewStateToDisplayModel(currentLiveRoomMode)
        return lp.modelForDisplay and descFinalDisplayModel > 0
    }

    private fun removeSmoothAniIfNeed(view: View) {
        var alphaAnimation = mSmoothMap[view]
        if (alphaAnimation?.isRunning == true) {
            alphaAnimation.cancel()
        }
    }

    /**
     * 处于清屏状态时，配置变化后将清屏相关的view重新移到屏幕宽度处
     */
    override fun dispatchConfigurationChanged(newConfig: Configuration?) {
        // The framework runs onConfigurationChanged inside super, so screenWidth already holds the
        // new width when the cleared views are moved.
        super.dispatchConfigurationChanged(newConfig)
        if (isInCleanState()) {
            childCleanListWhenSwipe.forEach {
                it.translationX = screenWidth
            }
        }
    }

    /**
     * Styleable index 0 is the display mask, defaulting to 0, and index 1 is the swipe flag,
     * defaulting to false. Both are read once from XML.
     */
    class CsLayoutParams(context: Context, attrs: AttributeSet?) : ConstraintLayout.LayoutParams(context, attrs) {
        /**
         * 在哪些直播大厅模式下显示，为DisplayMode中各值的组合
         */
        val modelForDisplay: Int

        /**
         * 滑动清屏时是否跟随移动
         */
        val shouldCleanWhenSwipe: Boolean

        init {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.LiveScreenRootViewGroup_Layout)
            shouldCleanWhenSwipe = ta.getBoolean(1, false)
            modelForDisplay = ta.getInt(0, 0)
            ta.recycle()
        }
    }

    /**
     * Each mode owns its own bit, so a child's mask can combine several modes with a bitwise or.
     */
    class DisplayMode {
        companion object {
            /**
             * 在任何清醒下都要展示
             */
            const val DEFAULT = 0

            /**
             * 只有在直播视频流预览时展示
             */
            private const val PREVIEW_LIVE = 0x1

            /**
             * 只有在直播等待加载时展示
             */
            private const val LIVING_WAIT_LOADING = 0x10

            /**
             * 只有在直播流播放时展示
             */
            private const val LIVING = 0x2

            /**
             * 只有在直播流结束播放时展示
             */
            private const val LIVE_OVER = 0x4

            /**
             * 只有在直播流结束后的回放再展示
             */
            private const val LIVE_PLAYBACK = 0x8

            /**
             * 将直播大厅模式转换为具体视图显示状态
             */
            fun convertLsViewStateToDisplayModel(liveMode: Int): Int {
                // MODE_DEFAULT and unknown modes map to DEFAULT (0), which matches no nonzero
                // mask.
                val result = when (liveMode) {
                    MODE_PREVIEW -> DisplayMode.PREVIEW_LIVE
                    MODE_LIVING -> DisplayMode.LIVING
                    MODE_LIVE_OVER -> DisplayMode.LIVE_OVER
                    MODE_LIVE_PLAYBACK -> DisplayMode.LIVE_PLAYBACK
                    MODE_LIVING_WAIT_LOADING -> DisplayMode.LIVING_WAIT_LOADING
                    else -> DisplayMode.DEFAULT
                }
                return result
            }
        }
    }
}
