/*
 * A RecyclerView that lists live-room dress-up items while it is attached to a window. On attach
 * it looks up LiveViewModel and a lifecycle scope from the view tree and collects
 * dispatchStateOut. DressUpInfo states are filtered and fed to the adapter, and
 * LiveRootSateChanged states trigger a visibility check. checkShow decides whether to show the
 * list from the root state, the item count, the screen orientation and the video type.
 * onLayoutChange sets the list's width and margins for the current orientation, and the collection
 * job is cancelled on detach.
 */
package com.lenovo.club.app.live.widget

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.R
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.live.adapter.LiveDressAdapter
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 直播间装扮显示
 */
class DressItemRecycleView : RecyclerView {

    /**
     * Only the context-plus-attributes constructor exists, so the view is created the way layout
     * inflation creates it.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Cleared on the first transition from GONE to shown, so the enter animation plays once per
     * view instance and later shows just set VISIBLE.
     */
    private var mIsFirstShow = true
    private var mScope: CoroutineScope? = null
    /**
     * Kept so onDetachedFromWindow can stop collection, because the lifecycle scope itself can
     * outlive the view's attachment.
     */
    private var mCollectJob: Job? = null
    private val mDressUpAdapter by lazy { LiveDressAdapter() }

    /**
     * Records the last decision made by checkShow and is read through getIsNeedShow.
     */
    private var mIsNeedShow = false
    private var mViewModel: LiveViewModel? = null

    fun getIsNeedShow(): Boolean = mIsNeedShow

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //事件分发
        mViewModel = ViewTreeViewModelStoreOwner.get(this)?.let { ViewModelProvider(it)[LiveViewModel::class.java] }
        // With no lifecycle owner in the view tree, no collector is launched and the view never
        // reacts to states.
        mScope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.also { scope ->
            mCollectJob = scope.launch {
                // Without a view model the coroutine ends at once.
                val flow = mViewModel?.dispatchStateOut ?: return@launch
                flow.collect {
                    if (it is LiveState.DressUpInfo) {
                        processData(it)
                        return@collect
                    }

                    if (it is LiveState.LiveRootSateChanged) {
                        checkShow(it.newState)
                        return@collect
                    }
                }
            }
        }

        // The layout manager must be in place before onLayoutChange, which casts it to
        // LinearLayoutManager to set the orientation.
        layoutManager = LinearLayoutManager(context)
        onLayoutChange()
        adapter = mDressUpAdapter
    }

    override fun onDetachedFromWindow() {
        mCollectJob?.cancel()
        mCollectJob = null
        super.onDetachedFromWindow()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Re-runs the visibility and layout check with the view model's current root state, so a
        // rotation can resize the list or hide it.
        mViewModel?.apply { checkShow(mLiveViewRootState) }
    }

    /**
     * 处理数据
     */
    private fun processData(it: LiveState.DressUpInfo) {
        // Keeps only items whose type is 1 or 2. For example, types [1, 3, 2] leave two items.
        val list = it.data.filter { item ->
            return@filter when (item.type) {
                1, 2 -> true
                else -> false
            }
        }
        // The item count may have changed, for instance from zero, so the visibility check is
        // re-run after the data is set.
        mDressUpAdapter.setData(list)

        //判断当前是否需要显示
        mViewModel?.apply { checkShow(mLiveViewRootState) }
    }

    /**
     * 检查是否显示
     */
    private fun checkShow(currentMode: Int) {

        val rm = resources
        val isPortrait = rm.isScreenPortrait()

        // The visibility is read before any change, so the GONE test below reflects the state
        // before this call. In the next line, a portrait screen playing video that is not
        // portrait-type counts as GONE.
        val visibility = visibility

        //竖屏播放
        val isVideoFull = if (isPortrait && !VideoViewManager.getInstance().isVideoTypePortrait) View.GONE else View.VISIBLE

        // Shown only when all three hold: root state 1, at least one item, and not a portrait
        // screen with non-portrait video. A portrait phone showing landscape-type video therefore
        // hides the list whatever data is present.
        if (currentMode == 1 && mDressUpAdapter.itemCount > 0 && isVideoFull == View.VISIBLE) {
            onLayoutChange()
            if (visibility == View.GONE) {

                // The animated entry happens only when the view was GONE and has never been shown
                // before.
                if (mIsFirstShow) {
                    mIsFirstShow = false
                    startEnterAnimation()
                } else {
                    this@DressItemRecycleView.visibility = View.VISIBLE
                }

            } else {
                // The view was VISIBLE or INVISIBLE, so it is simply made VISIBLE with no
                // animation.
                this@DressItemRecycleView.visibility = View.VISIBLE
            }
            mIsNeedShow = true

        } else {
            // Any failed condition hides the view and clears the flag.
            this@DressItemRecycleView.visibility = View.GONE
            mIsNeedShow = false
        }
    }

    private fun startEnterAnimation() {
        // The loaded animation's interpolator and duration are overridden here, to decelerate and
        // 400 ms.
        val animation = AnimationUtils.loadAnimation(context, R.anim.tran_next_in)
        animation.interpolator = DecelerateInterpolator()
        animation.duration = 400
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(p0: Animation?) {
                // The view stays GONE until the animation reports its start, then becomes VISIBLE.
                this@DressItemRecycleView.visibility = View.VISIBLE
            }

            override fun onAnimationEnd(p0: Animation?) {}

            override fun onAnimationRepeat(p0: Animation?) {}
        })
        startAnimation(animation)
    }

    /**
     * 布局改变
     */
    private fun onLayoutChange() {

        val rm = resources
        val isPortrait = rm.isScreenPortrait()

        //LinearLayout 方向
        (layoutManager as? LinearLayoutManager)?.orientation = LinearLayoutManager.VERTICAL

        //间距
        if (itemDecorationCount == 0) {
            // The decoration is added only when none exists, so repeated layout passes do not
            // stack spacing.
            addItemDecoration(SpaceItemDecoration(6))
        }

        //定位
        val params = layoutParams as? ConstraintLayout.LayoutParams
        // If the parent does not use ConstraintLayout params, width and margins are left
        // unchanged.
        params?.apply {
            if (isPortrait) {
                width = rm.getDimensionPixelSize(R.dimen.space_60)

                // In portrait with non-portrait video, the margins keep their previous values.
                if (VideoViewManager.getInstance().isVideoTypePortrait) {
                    topMargin = rm.getDimensionPixelSize(R.dimen.space_128)
                    rightMargin = rm.getDimensionPixelSize(R.dimen.space_11)
                }
            } else {
                width = rm.getDimensionPixelSize(R.dimen.space_50)
                // Half the horizontal space left beside a 16:9 area as tall as the screen, in
                // integer arithmetic. For 2400×1080: 1080*16/9 = 1920, and (2400 - 1920) / 2 =
                // 240.
                val margin = (TDevice.getScreenWidth(context) - TDevice.getScreenHeight(context) * 16/9) / 2

                // If that side band exceeds width plus this space, rightMargin becomes margin
                // minus width, otherwise this space. With width 150 px and a space of 33 px, 240 >
                // 183 gives a rightMargin of 90.
                val rightMarginSpace = rm.getDimensionPixelSize(R.dimen.space_11)

                //当前横屏：判断两侧空间是否足够使用
                rightMargin = if (width > 0 && margin > width + rightMarginSpace) {
                    //间距录入
                    (margin - width.toFloat()).toInt()
                } else {
                    //系统的默认间距
                    rightMarginSpace
                }

                // In landscape the top margin is always space_64.
                topMargin = rm.getDimensionPixelSize(R.dimen.space_64)
            }

        }

    }

}
