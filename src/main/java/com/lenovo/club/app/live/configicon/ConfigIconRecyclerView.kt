/*
 * Shows the live room's config icons as a list that places itself in its parent and animates in
 * and out. On attach it gets the shared LiveViewModel and starts collecting its outgoing state.
 * componentDisplayData builds the list from the model's config icons, adding dress items only on a
 * portrait screen with a non-portrait video. checkShow, onLayoutChanged and the enter animation
 * each push that list into the adapter. onLayoutChanged also rebuilds this view's constraints,
 * width and margins for the current orientation.
 */
package com.lenovo.club.app.live.configicon

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.ViewTreeViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.R
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.service.live.model.DressItemInfo
import com.lenovo.club.app.util.isScreenPortrait
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConfigIconRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    /**
     * Icon type codes stored in IconDescribe; this class itself only creates
     * CONFIG_ICON_DRESS_ITEM entries.
     */
    companion object {
        const val CONFIG_ICON_NEW_GOODS = 1
        const val CONFIG_ICON_LOTTERY = 2
        const val CONFIG_ICON_MISSION = 3
        const val CONFIG_ICON_COUPON = 4

        // 抽奖结束状态
        const val CONFIG_ICON_LOTTERY_END = 5
        const val CONFIG_ICON_FLOW_GUIDE = 6

        // 竖屏列表模式显示穿搭
        const val CONFIG_ICON_DRESS_ITEM = 7
    }

    /**
     * Holds the owner's lifecycleScope while attached and is cleared on detach.
     */
    private var mScope: CoroutineScope? = null
    private var mCollectJob: Job? = null
    internal var mViewModel: LiveViewModel? = null

    /**
     * Built on first access, so the starting list copies mViewModel's icons at that moment, or is
     * empty if the model is still null. The click lambda reads mViewModel when a click happens, so
     * after detach a click dispatches nothing.
     */
    private val mAdapter by lazy {
        ConfigIconAdapter(
            mViewModel?.configIcons?.let { ArrayList(it) } ?: ArrayList()
        ) {
            mViewModel?.dispatchEventIn(LiveEvent.ShowSecondPage(it.mConfigIconType))
        }
    }

    /**
     * Fades alpha from 1 to 0 over 400 ms, then hides the view and restores alpha to 1, so a later
     * enter animation starts fully opaque.
     */
    private val mExitAnimation: ObjectAnimator =
        ObjectAnimator.ofFloat(this, "alpha", 1f, 0f).apply {
            duration = 400
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    alpha = 1f
                }
            })
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // A ViewModelProvider on the tree's store owner returns the LiveViewModel shared with
        // other views under that owner. It is null when the view has no store owner.
        mViewModel = ViewTreeViewModelStoreOwner.get(this)?.let { ViewModelProvider(it).get(
            LiveViewModel::class.java)
        }
        // Without a lifecycle owner no collection starts and mCollectJob stays null.
        mScope = ViewTreeLifecycleOwner.get(this)?.lifecycleScope?.apply {
            mCollectJob = launch {
                // The collection runs in the owner's lifecycleScope and is cancelled on detach.
                mViewModel?.dispatchStateOut?.collect(LiveStateCollector(this@ConfigIconRecyclerView))
            }
        }
        adapter = mAdapter
        // A new layout manager is created on each attach; onLayoutChanged later sets its
        // orientation.
        layoutManager = LinearLayoutManager(this@ConfigIconRecyclerView.context)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mCollectJob?.cancel()
        mCollectJob = null
        mViewModel = null
        mScope = null
    }

    /**
     * 检查是否展示，以及展示动画
     *
     * @param inCurrentMode 当前模式是否能展示
     */
    fun checkShow(inCurrentMode: Boolean) {
        // 当前模式允许配置icon，且配置icon数量大于0
        val allIcons = componentDisplayData()
        // The view shows only when the mode allows it and the merged list has at least one icon;
        // otherwise the exit fade runs.
        if (inCurrentMode && allIcons.isNotEmpty()) {
            // Cancelling a running fade also fires onAnimationEnd, which sets the view GONE, so
            // the enter animation below runs again.
            mExitAnimation.cancel()
            onLayoutChanged()

            // 检查出现动画，已经出现过则不再执行
            if (visibility == VISIBLE) {
                // Already visible, so the data is refreshed without replaying the enter animation.
                mAdapter.setData(allIcons,
                    VideoViewManager.getInstance().isVideoTypePortrait)
            } else {
                startEnterAnimation()
            }
        } else {
            // 执行 ※退出动画※
            mExitAnimation.start()
        }
    }

    private fun componentDisplayData(): MutableList<ConfigIconAdapter.IconDescribe> {
        val allIcons: MutableList<ConfigIconAdapter.IconDescribe> = mutableListOf()
        // Config icons come first and dress items are appended after them.
        allIcons.addAll(mViewModel?.configIcons ?: emptyList())
        // 手机竖屏列表模式下，显示穿搭信息
        if (resources.isScreenPortrait() && !VideoViewManager.getInstance().isVideoTypePortrait) {
            // Only dress entries of type 1 or 2 are kept; for example, types 1, 3 and 2 give two
            // dress icons, each drawn at its picture's own size.
            val dressing = mViewModel?.mDressList?.filter { info: DressItemInfo -> info.type == 1 || info.type == 2 }
                ?.map {
                    ConfigIconAdapter.IconDescribe(CONFIG_ICON_DRESS_ITEM,
                        false).apply {
                        displayPicAccPicWH = true
                        dressItemInfo = it
                    }
                }
            if (!dressing.isNullOrEmpty()) {
                allIcons.addAll(dressing)
            }
        }
        return allIcons
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        onLayoutChanged()
    }

    /**
     * Orientation is reset to vertical first and switched to horizontal only in the
     * portrait-screen, landscape-video case. If the parent is not a ConstraintLayout the method
     * returns early and the adapter is not refreshed here.
     */
    private fun onLayoutChanged() {
        // 配置不同的尺寸
        val isPortrait: Boolean = resources.isScreenPortrait()
        (layoutManager as? LinearLayoutManager)?.orientation = LinearLayoutManager.VERTICAL
        // 位置
        val rootLayout = parent as? ConstraintLayout ?: return
        ConstraintSet().also { constraintSet ->
            constraintSet.clone(rootLayout)
            // Clearing drops every earlier constraint on this view, so a START link from the other
            // orientation does not remain.
            constraintSet.clear(id)
            constraintSet.connect(id,
                ConstraintSet.TOP,
                rootLayout.findViewById<View>(R.id.top_gap_v).id,
                ConstraintSet.BOTTOM)
            if (isPortrait) {
                constraintSet.connect(id,
                    ConstraintSet.START,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.START)
            } else {
                // In landscape the list lines up with the start edge of the room info view.
                constraintSet.connect(id,
                    ConstraintSet.START,
                    R.id.cl_room_info,
                    ConstraintSet.START)
            }
            // The current visibility is copied into the set so that applyTo does not overwrite it.
            constraintSet.setVisibility(id, visibility)
        }.applyTo(rootLayout)
        // 尺寸
        (layoutParams as? ConstraintLayout.LayoutParams)?.run {
            if (isPortrait) {
                if (VideoViewManager.getInstance().isVideoTypePortrait) {
                    // 竖屏直播
                    width = resources.getDimensionPixelSize(R.dimen.space_50)
                    topMargin = resources.getDimensionPixelSize(R.dimen.space_128)
                    leftMargin = resources.getDimensionPixelSize(R.dimen.space_12)
                } else {

                    // 手机竖屏，设置横向展示穿搭
                    width = LayoutParams.WRAP_CONTENT
                    // The list sits below the video: space_10 plus the video's top margin plus its
                    // height.
                    topMargin =
                        resources.getDimensionPixelSize(R.dimen.space_10) + VideoViewManager.getTopMarginOfLandVideo() + VideoViewManager.getHeightOfLandVideo()
                    leftMargin = resources.getDimensionPixelSize(R.dimen.space_14)
                    (layoutManager as? LinearLayoutManager)?.apply {
                        orientation = LinearLayoutManager.HORIZONTAL
                        reverseLayout = false
                    }
                }
            } else {
                // 横屏直播
                width = resources.getDimensionPixelSize(R.dimen.space_50)
                topMargin = resources.getDimensionPixelSize(R.dimen.space_64)
                leftMargin = 0
            }
        }

        // The data is rebuilt because dress items depend on the current orientation.
        mAdapter.setData(componentDisplayData(),
            VideoViewManager.getInstance().isVideoTypePortrait)
    }

    private fun startEnterAnimation() {
        val isPortrait: Boolean = resources.isScreenPortrait()
        val isVideoTypePortrait = isPortrait && VideoViewManager.getInstance().isVideoTypePortrait

        val enter = AnimationUtils.loadAnimation(this@ConfigIconRecyclerView.context,
            R.anim.tran_pre_in)
        enter.interpolator = DecelerateInterpolator()
        enter.duration = 400
        enter.setAnimationListener(object : Animation.AnimationListener {
            // Data is set and the view made visible when the slide starts, so the icons are on
            // screen for the whole 400 ms decelerating entry.
            override fun onAnimationStart(animation: Animation?) {
                mAdapter.setData(componentDisplayData(),
                    VideoViewManager.getInstance().isVideoTypePortrait)
                visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation?) {
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }

        })
        startAnimation(enter)
    }
}
