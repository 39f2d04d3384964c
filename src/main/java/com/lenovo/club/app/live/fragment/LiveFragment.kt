/*
 * Plays a video inside a constraint layout through the shared VideoViewManager singleton, and
 * works together with a LiveViewModel that is shared with the host activity. initView starts the
 * loading spinner, loads the blurred backdrop and registers the player callbacks and controller.
 * initData starts collecting view-model states and then starts playback according to
 * liveInfo.sessionStatus. Player callbacks arrive through one adapter object: a size change lays
 * out the video and swaps the spinner for it, and errors and completions go either to the playback
 * controller or back into the view model as events. Orientation changes and product-count changes
 * recompute the playback controller's side margins.
 */
package com.lenovo.club.app.live.fragment

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.res.Configuration
import android.media.MediaPlayer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.common.BaseFragmentKtWrapper
import com.lenovo.club.app.databinding.FragmentLiveBinding
import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.app.live.LiveState
import com.lenovo.club.app.live.LiveViewModel
import com.lenovo.club.app.live.OnVideoStatusChangeAdapter
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StatusBarUtil
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.isScreenPortrait
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import tv.danmaku.ijk.media.muduplayer.IMediaPlayer

class LiveFragment : BaseFragmentKtWrapper<FragmentLiveBinding>() {

    /**
     * Scoped to the activity, so other screens in the same activity read and write the same
     * liveInfo and liveAddress and receive the same dispatchStateOut states.
     */
    internal val liveViewModel by activityViewModels<LiveViewModel>()

    private var ivLoadingAnim: ObjectAnimator? = null

    /**
     * Builds the animator on first use and reuses it on later calls; each turn is 0→360° over 1000
     * ms, repeated until it is cancelled.
     */
    private fun startIvLoadingAnim() {
        if (ivLoadingAnim == null) {
            ivLoadingAnim = ObjectAnimator.ofFloat(binding.ivLoadingView, "rotation", *floatArrayOf(0f, 360f)).apply {
                interpolator = LinearInterpolator()
                duration = 1000L
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
        }
        ivLoadingAnim?.start()
    }

    /**
     * The field is cleared only when the animator was running, so the next startIvLoadingAnim
     * builds a new animator in that case.
     */
    private fun cancelIvLoadingAnim() {
        if (ivLoadingAnim?.isRunning == true) {
            ivLoadingAnim?.cancel()
            ivLoadingAnim = null
        }
    }

    /**
     * Undoes the two registrations made in initMuDuVideoView and stops the spinner when the view
     * is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        cancelIvLoadingAnim()
        mVideoViewManager.unregisterMediaController()
        mVideoViewManager.unregisterVideoStatusChangeAdapter(mOnVideoStatusChangeAdapter)
    }

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLiveBinding {
        return FragmentLiveBinding.inflate(inflater, container, false)
    }

    /**
     * Obtained lazily on first access; every player call in this fragment goes through this one
     * instance.
     */
    private val mVideoViewManager by lazy { VideoViewManager.getInstance() }

    /**
     * Registered with the manager in initMuDuVideoView. Each handler reads sessionStatus again at
     * call time, so a null liveInfo turns every status branch into a no-op.
     */
    private val mOnVideoStatusChangeAdapter = object : OnVideoStatusChangeAdapter() {
        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            val sessionStatus = liveViewModel.liveInfo?.sessionStatus
            if (sessionStatus == 3) {
                binding.playBackControllerView.onError()
            }

            // Only logs the code; the view shown next depends on sessionStatus alone.
            when (what) {
                -110 ->
                    Logger.debug(TAG, "数据超时")
                MediaPlayer.MEDIA_ERROR_UNSUPPORTED ->
                    Logger.debug(TAG, "数据不支持")
                -10000 ->
                    Logger.debug(TAG, "停止播放或者失败")
                MediaPlayer.MEDIA_ERROR_IO ->
                    Logger.debug(TAG, "IO 错误")
                MediaPlayer.MEDIA_ERROR_MALFORMED ->
                    Logger.debug(TAG, "MEDIA_ERROR_MALFORMED")
                MediaPlayer.MEDIA_ERROR_UNKNOWN ->
                    Logger.debug(TAG, "MEDIA_ERROR_UNKNOWN")
                MediaPlayer.MEDIA_ERROR_SERVER_DIED ->
                    Logger.debug(TAG, "服务挂掉，视频中断，一般是视频源异常或者不支持的视频类型。")
                MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK ->
                    Logger.debug(TAG, "数据错误没有有效的回收")
            }

            // Status 1 clears liveAddress and then requests the error fragment, status 3 requests
            // the error fragment directly, and any other status, including null, shows nothing.
            when (sessionStatus) {
                //直播
                1 -> showLiveErrorView()

                //回放
                3 -> showPlayBackErrorView()

            }

            return false
        }

        // For status 3 the controller is told first, then playbackVideourl is passed to
        // setMuDuVideoView again; for status 1 the live address is dropped and the error fragment
        // is requested.
        override fun onCompletion(mp: IMediaPlayer?) {
            val sessionStatus = liveViewModel.liveInfo?.sessionStatus
            if (sessionStatus == 3) {
                binding.playBackControllerView.onCompletion()
            }

            when (sessionStatus) {
                //直播
                1 -> showLiveCompletionView()

                //回放
                3 -> showPlayBackCompletionView()
            }

        }

        // Here the video's dimensions are known. The controller gets onPrepared for status 3, the
        // view model is told to switch the root-view mode, and checkVideoViewParams sizes the view
        // and replaces the spinner with it.
        override fun onVideoSizeChanged() {
            val sessionStatus = liveViewModel.liveInfo?.sessionStatus
            if (sessionStatus == 3) {
                binding.playBackControllerView.onPrepared()
            }

            liveViewModel.dispatchEventIn(LiveEvent.ChangeLiveScreenRootViewMode)

            checkVideoViewParams()

        }

        // Every info code is only logged and false is returned in every case; no code changes the
        // UI.
        override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            when (what) {
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ->
                    Logger.debug(TAG, "infoListener=>视频开始整备中，准备渲染")
                700 ->
                    Logger.debug(TAG, "infoListener=>视频日志跟踪")
                MediaPlayer.MEDIA_INFO_BUFFERING_START ->
                    Logger.debug(TAG, "infoListener=>开始缓冲中 开始缓冲")
                MediaPlayer.MEDIA_INFO_BUFFERING_END ->
                    Logger.debug(TAG, "infoListener=>网络带宽，网速方面")
                703 ->
                    Logger.debug(TAG, "infoListener=>缓冲结束")
                704 ->
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_PLAY_DISCONTINUOUS")
                706 -> {
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_DOMAINANALYTIC_TIME")
                    Logger.debug(TAG, "MEDIA_INFO_DOMAINANALYTIC_TIME=>$extra")
                }
                707 -> {
                    Logger.error(TAG, "infoListener=>MEDIA_INFO_CONNECT_TIME")
                    Logger.error(TAG, "MEDIA_INFO_CONNECT_TIME=>$extra")
                }
                800 ->
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_BAD_INTERLEAVING")
                801 ->
                    Logger.debug(TAG, "infoListener=>不可设置播放位置，直播方面")
                802 ->
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_METADATA_UPDATE")
                901 ->
                    Logger.debug(TAG, "infoListener=>不支持字幕")
                902 ->
                    Logger.debug(TAG, "infoListener=>字幕超时")
                10001 ->
                    Logger.debug(TAG, "infoListener=>视频方向改变，视频选择信息")
                10002 ->
                    Logger.debug(TAG, "infoListener=>音频开始整备中")
                10003 ->
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_NETWORK_SPEED")
                10004 ->
                    Logger.debug(TAG, "infoListener=>MEDIA_INFO_PKTSIZE")
            }
            return false
        }

        override fun onSeekComplete(mp: IMediaPlayer?) {
            Logger.error(TAG, "seekCompleteListener=>onSeekComplete")
        }
    }

    /**
     * showLoadingView hides the video view, and the controller stays GONE until
     * checkVideoViewParams shows it for status 3. The manager sets up its video view with the
     * context before initMuDuVideoView registers with it and shows it.
     */
    override fun initView() {
        initPlayMargin()
        initBgView()
        showLoadingView()
        binding.playBackControllerView.visibility = View.GONE
        mVideoViewManager.initMuduVideoView(requireContext())
        initMuDuVideoView()
    }

    /**
     * 初始化回放控制栏边距
     * @param produceSize 如果商品列表为空，则 = 0 ,为横屏做准备
     */
    internal fun initPlayMargin(produceSize: Int = 0) {
        //判断是否是回放
        if (liveViewModel.liveInfo?.sessionStatus != 3) return

        // Only status 3 reaches this point. If the root content view is missing or not yet
        // measured, the product list picks the right margin instead of produceSize, and the values
        // are written into the existing params object without assigning it back.
        val screenWidth = TDevice.getScreenWidth(context).toDouble()
        Logger.debug(TAG, "initPlayMargin=>screenWidth=${screenWidth}")

        val screenHeight = TDevice.getScreenHeight(context).toDouble()
        Logger.debug(TAG, "initPlayMargin=>screenHeight=${screenHeight}")

        val rootViewHeight = activity?.findViewById<View>(android.R.id.content)?.height ?: 0
        Logger.debug(TAG, "initPlayMargin=>rootViewHeight=${rootViewHeight}")

        // The width a 16:9 frame would take at full screen height; for example, screenHeight 1080
        // gives 1080 / 1080 × 1920 = 1920.
        val viewWidth = screenHeight / 1080.0 * 1920.0
        Logger.debug(TAG, "initPlayMargin=>viewWidth=${viewWidth}")

        if (rootViewHeight <= 0) {
            val layoutParams = binding.playBackControllerView.layoutParams as ViewGroup.MarginLayoutParams

            layoutParams.leftMargin = this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)

            layoutParams.rightMargin = if (liveViewModel.liveInfo?.productList.isNullOrEmpty()) {
                this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
            } else {
                this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_64)
            }

        } else {

            val layoutParams = binding.playBackControllerView.layoutParams as ViewGroup.MarginLayoutParams

            // In portrait the default produceSize of 0 gives space_12 on both sides, and any
            // positive count widens the right margin to space_64.
            if (resources.isScreenPortrait()) {

                layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.space_12)
                layoutParams.rightMargin = if (produceSize <= 0) resources.getDimensionPixelOffset(R.dimen.space_12) else resources.getDimensionPixelOffset(R.dimen.space_64)

            } else {

                // In landscape nothing changes while the root height does not exceed viewWidth;
                // for example, rootViewHeight 1000 against viewWidth 1920 returns here and keeps
                // the old margins.
                if (rootViewHeight <= viewWidth) return

                // When the frame is at least as wide as the screen, only the right side grows, to
                // space_80, and only when produceSize is positive.
                if (viewWidth >= screenWidth) {

                    layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.space_12)
                    layoutParams.rightMargin = if (produceSize <= 0) resources.getDimensionPixelOffset(R.dimen.space_12) else resources.getDimensionPixelOffset(R.dimen.space_80)

                } else {

                    // Centring offset: rootViewHeight 2400 and viewWidth 1920 give (2400 − 1920) /
                    // 2 = 240 px, added to space_12 on each side.
                    val margin = ((rootViewHeight - viewWidth) / 2).toInt()
                    layoutParams.leftMargin = resources.getDimensionPixelOffset(R.dimen.space_12) + margin
                    layoutParams.rightMargin = margin + resources.getDimensionPixelOffset(R.dimen.space_12)

                }
            }

            // Assigning the params back makes the controller lay out again with the new margins.
            binding.playBackControllerView.layoutParams = layoutParams
        }
    }

    /**
     * Skipped when flowImgurl is null or empty, which leaves backImageView as the layout defines
     * it.
     */
    private fun initBgView() {
        if (!StringUtils.isEmpty(liveViewModel.liveInfo?.flowImgurl)) {
            Glide.with(this)
                .load(liveViewModel.liveInfo?.flowImgurl)
                .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 8)))
                .into(binding.backImageView)
        }
    }

    /**
     * The adapter and the controller are registered before the manager shows its video in
     * muduVideoView, so callbacks from that point on reach this fragment.
     */
    fun initMuDuVideoView() {
        mVideoViewManager.registerVideoStatusChangeAdapter(mOnVideoStatusChangeAdapter)
        mVideoViewManager.registerMediaController(binding.playBackControllerView)
        mVideoViewManager.show(binding.muduVideoView, 2)
    }

    /**
     * State collection starts before loading. Status 1 sends InitMDConfig and waits for
     * LoadLiveAddrSuccess, status 3 plays playbackVideourl at once and needs a non-null liveInfo,
     * and any other status loads nothing, so the spinner keeps turning.
     */
    override fun initData() {
        //UI 事件
        lifecycleScope.launch {
            // Collection runs while the lifecycle is at least CREATED and restarts if it comes
            // back to that state. LoadLiveAddrSuccess expects liveAddress to be set already,
            // because the !! throws on null.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                liveViewModel.dispatchStateOut.collect {
                    when (it) {

                        //视频配置数据初始化 获取播放地址
                        is LiveState.LoadLiveAddrSuccess -> setMuDuVideoView(liveViewModel.liveAddress!!)

                        //屏幕切换-展示竖屏还是横屏
                        is LiveState.ShowOnConfigurationChanged -> {
                            // A state that carries no configuration is ignored.
                            it.newConfig?.apply { onConfigurationChangedLocal(this) }
                        }

                        //初始化 Margin
                        is LiveState.OnProductSizeChange -> initPlayMargin(it.count)

                        else -> {

                        }
                    }
                }
            }
        }

        //数据
        when (liveViewModel.liveInfo?.sessionStatus) {
            //直播 - 初始化数据
            1 -> initMDConfig()

            //回放
            3 -> setMuDuVideoView(liveViewModel.liveInfo!!.playbackVideourl)
        }

    }

    /////////////////////////////////////////初始化 MU DU 播放器及其 回调
    //初始化播放器配置信息
    private fun initMDConfig() {
        liveViewModel.dispatchEventIn(LiveEvent.InitMDConfig)
    }

    /**
     * The loading view and the video view are shown one at a time: showing one hides the other,
     * and showVideoView also stops the spinner animation.
     */
    private fun showLoadingView() {
        hideVideoView()
        startIvLoadingAnim()
        binding.ivLoadingView.visibility = View.VISIBLE
    }

    private fun hideLoadingView() {
        cancelIvLoadingAnim()
        binding.ivLoadingView.visibility = View.GONE
    }

    private fun showVideoView() {
        hideLoadingView()
        binding.muduVideoView.visibility = View.VISIBLE
    }

    private fun hideVideoView() {
        binding.muduVideoView.visibility = View.GONE
    }

    /**
     * Used for both the live address and the playback URL. The controller's onStart runs in both
     * cases, but the controller stays GONE unless status is 3.
     */
    internal fun setMuDuVideoView(playerAddress: String) {
        mVideoViewManager.configVideoParams(playerAddress)
        //回放播放属性
        binding.playBackControllerView.onStart()
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtil.initWindowStyle(
            activity, ResourcesCompat.getColor(resources, R.color.transparent, null), true, false)
        // Playback resumes through the shared manager. For status 3 the controller's
        // updateStartPlay runs after that call, so it sees the manager's new state; onPause does
        // the same in reverse.
        mVideoViewManager.resumeOrPause(true)
        if (liveViewModel.liveInfo?.sessionStatus == 3) {
            binding.playBackControllerView.updateStartPlay()
        }
    }

    override fun onPause() {
        super.onPause()
        mVideoViewManager.resumeOrPause(false)
        if (liveViewModel.liveInfo?.sessionStatus == 3) {
            binding.playBackControllerView.updateStartPlay()
        }
    }

    //修改视频布局 UI
    fun checkVideoViewParams() {
        // Picks the layout from the video's own orientation, as the manager reports it, and only
        // then from the screen's orientation. After that the video replaces the spinner, and the
        // controller becomes visible for status 3.
        val constraintParam = binding.muduVideoView.layoutParams as ConstraintLayout.LayoutParams
        if (mVideoViewManager.isVideoTypePortrait) {
            //竖屏视频
            constraintParam.apply {
                dimensionRatio = "0:0"
                topMargin = 0
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            //横屏视频
            constraintParam.apply {
                dimensionRatio = "16:9"
                if (resources.isScreenPortrait()) {
                    topMargin = VideoViewManager.getTopMarginOfLandVideo() + StatusBarUtil.getStatusBarHeight(AppContext.context())
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    // A height of 0 is match-constraint, so the 16:9 ratio takes the height from
                    // the full width, below the manager's top margin plus the status bar.
                    height = 0
                } else {
                    topMargin = 0
                    // On a landscape screen the height fills the parent, and the width comes from
                    // the content.
                    width = ViewGroup.LayoutParams.WRAP_CONTENT
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
            }
        }
        binding.muduVideoView.layoutParams = constraintParam
        showVideoView()
        if (liveViewModel.liveInfo?.sessionStatus == 3) {
            binding.playBackControllerView.visibility = View.VISIBLE
        }
    }

    internal fun onConfigurationChangedLocal(newConfig: Configuration) {
        // Uses the same geometry inputs as initPlayMargin, but takes the product list instead of a
        // count, and in landscape compares viewWidth with screenWidth rather than with the root
        // height.
        val screenWidth = TDevice.getScreenWidth(context).toDouble()
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenWidth=${screenWidth}")

        val screenHeight = TDevice.getScreenHeight(context).toDouble()
        Logger.debug(TAG, "onConfigurationChangedLocal=>screenHeight=${screenHeight}")

        val rootViewHeight = activity?.findViewById<View>(android.R.id.content)?.height ?: 0
        Logger.debug(TAG, "onConfigurationChangedLocal=>rootViewHeight=${rootViewHeight}")

        val viewWidth = screenHeight / 1080.0 * 1920.0
        Logger.debug(TAG, "onConfigurationChangedLocal=>viewWidth=${viewWidth}")

        // Copies the root's current constraints, removes those of the video view, and links the
        // video view to the parent's top in portrait, or to its top, start and end in landscape.
        ConstraintSet().run {
            clone(binding.root)
            clear(binding.muduVideoView.id) //清除

            when {
                resources.isScreenPortrait() -> {
                    //切回竖屏
                    connect(binding.muduVideoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                }
                else -> {
                    //变成横屏
                    connect(binding.muduVideoView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(binding.muduVideoView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    connect(binding.muduVideoView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
            }

        }

        val layoutParams = binding.playBackControllerView.layoutParams as ViewGroup.MarginLayoutParams

        if (resources.isScreenPortrait()) {
            //竖屏 margin 12dp
            layoutParams.leftMargin = this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
            layoutParams.rightMargin = if (liveViewModel.liveInfo?.productList.isNullOrEmpty()) {
                this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
            } else {
                this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_64)
            }

        } else {

            when {
                // For example, screenHeight 1080 gives viewWidth 1920: with screenWidth 1800 this
                // branch runs; with screenWidth 2400 the else branch adds (2400 − 1920) / 2 = 240
                // px to space_12 on each side.
                viewWidth > screenWidth -> {
                    layoutParams.leftMargin = this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
                    layoutParams.rightMargin = if (liveViewModel.liveInfo?.productList.isNullOrEmpty()) {
                        this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
                    } else {
                        this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_80)
                    }
                }

                else -> {
                    // When the root has not been measured yet, both sides fall back to space_80.
                    // Otherwise the 16:9 frame is centred in the screen width.
                    layoutParams.leftMargin =
                        if (rootViewHeight <= 0) this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_80)
                        else ((screenWidth - viewWidth) / 2).toInt() + this@LiveFragment.resources.getDimensionPixelOffset(
                            R.dimen.space_12)

                    layoutParams.rightMargin = if (rootViewHeight <= 0) this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_80)
                    else ((screenWidth - viewWidth) / 2).toInt() + this@LiveFragment.resources.getDimensionPixelOffset(R.dimen.space_12)
                }
            }

        }

        // Sizes the video again for the new screen orientation and shows it, then asks the root to
        // lay out with the new controller margins.
        checkVideoViewParams()
        binding.root.requestLayout()
    }

    ////////////////////////////////////////播放结束状态
    //视频播放结束
    private fun showPlayBackCompletionView() {
        // When there is no playback URL, an empty address is passed on instead of null.
        setMuDuVideoView(liveViewModel.liveInfo?.playbackVideourl ?: "")
    }

    private fun showLiveCompletionView() {
        //置空直播地址
        liveViewModel.liveAddress = null

        // liveAddress is cleared before the event, so the view model holds no old live address
        // once the error fragment is requested.
        liveViewModel.dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
    }

    ////////////////////////////////////////播放异常状态
    private fun showPlayBackErrorView() {
        // Requests the same error fragment as a live error but keeps liveAddress, which playback
        // does not read in this fragment.
        liveViewModel.dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
    }

    private fun showLiveErrorView() {
        //置空直播地址
        liveViewModel.liveAddress = null

        liveViewModel.dispatchEventIn(LiveEvent.ShowLiveErrorFragment)
    }

}
