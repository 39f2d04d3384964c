/*
 * Plays one video, taken from the first banner of a HomeModule, inside a home-page list item, with
 * its own play button, progress bar and volume overlay. initView reads autoplay and mute flags
 * from the extendsInfo JSON, sizes the root from the cover URL's "size" query and wires listeners.
 * Scroll, lifecycle and window callbacks all go through checkVideoResumeOrPause, which tracks
 * mVisible and pauses or resumes playback. Every state change goes through setMStatus, and
 * clickIvPlay and the player callbacks choose the next status. Two runnables posted on the root
 * refresh progress every second and hide the overlay after 3 seconds; onDestroy removes them.
 */
package com.lenovo.club.app.page.home.module

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Rect
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.MediaController
import android.widget.SeekBar
import com.google.gson.Gson
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.LayoutHomeModuleVideoBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.pageinfo.modle.MultiInfoHelper
import com.lenovo.club.app.pageinfo.modle.mall.MallMode
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.shence.PropertyID
import com.lenovo.club.app.shence.ShenCeHelper
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.valueOrEmpty
import com.lenovo.club.home.HomeModule
import com.ixtavik.yaguplayer.video.widget.media.IMediaController
import java.math.BigDecimal
import kotlin.math.abs
import play.club.clubtag.utils.ImageLoaderUtils
import tv.danmaku.ijk.media.muduplayer.IMediaPlayer

/**
 * Acts as the video view's IMediaController with empty methods, so the player shows no controller
 * of its own and the overlay in the binding is used instead.
 */
class HomeVideoModule(viewGroup: ViewGroup, homeModule: HomeModule) :
    AbsHomeModule<HomeModule>(viewGroup, homeModule), IMediaController,
    IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener,
    IMediaPlayer.OnPreparedListener {

    private var _autoPlay = false // 是否自动播放
    private var _volumeMute = false // 是否静音
    private var _coverImgUrl = "" // 封面图
    private var _videoUrl = "" // 视频地址
    private lateinit var binding: LayoutHomeModuleVideoBinding
    /**
     * Holds one of the STATUS_* constants and is changed only through setMStatus, which runs each
     * status's UI and player side effects.
     */
    private var mStatus = STATUS_STATIC
    /**
     * Set in onPrepared and cleared in onDestroy; handleVolume does nothing while it is null, so
     * the volume button has no effect before preparation.
     */
    private var mMediaPlayer: IMediaPlayer? = null
    /**
     * Milliseconds from videoView.currentPosition. The progress runnable updates it, STATUS_STATIC
     * resets it to 0, and onPrepared seeks to it so a reloaded video resumes where it stopped.
     */
    private var mCurrentPosition = 0 // 当前播放的位置, 非当前 view 时该值保持一致
    private var mModuleData: HomeModule? = null
    /**
     * Recorded when the view leaves the screen; on return a paused, non-autoplay video resumes
     * only if this is true.
     */
    private var mLastStatusPlaying = false

    /**
     * One full turn per second, repeated forever; started on entering LOADING and cancelled by
     * STATIC, PLAYING, PAUSED and onDestroy.
     */
    private var mIvLoadingAnim =
        ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0F, 360F).apply {
            interpolator = LinearInterpolator()
            duration = 1000
            repeatCount = -1
            repeatMode = ValueAnimator.RESTART
        }
    /**
     * Toggled by abs(v - 1), so 0 becomes 1 and 1 becomes 0.
     */
    private var mCurrentVolume = 0F // 0: 静音, 1: 非静音

    // 当前 view 是否处于可见区域
    private var mVisible = false

    /**
     * Inflated without attaching; the base class adds the returned root to the list.
     */
    override fun createView(viewGroup: ViewGroup): View {
        binding =
            LayoutHomeModuleVideoBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return binding.root
    }

    /**
     * Returns after only logging when there is no banner or its url is empty, so the view keeps
     * its inflated size and no listeners are set.
     */
    override fun initView(t: HomeModule?) {
        mModuleData = t
        val extInfo = t?.extendsInfo.valueOrEmpty()
        // Malformed or missing JSON falls back to default ext info. The !! turns a null Gson
        // result into an exception that this catch handles the same way.
        val extInfoBean = try {
            Gson().fromJson(extInfo, HomeVideoModuleExtInfo::class.java)!!
        } catch (e: Exception) {
            e.printStackTrace()
            HomeVideoModuleExtInfo()
        }

        val banner = t?.banners?.firstOrNull()
        val videoUrl = banner?.url.valueOrEmpty()
        val coverImgUrl = banner?.img.valueOrEmpty()
        if (banner == null || videoUrl.isEmpty()) {
            Logger.error("$TAG-${hashCode()}", "data error: $t")
            return
        }

        // Only playType 0 enables autoplay; any other value waits for a tap.
        _autoPlay = extInfoBean.playType == 0
        _volumeMute = extInfoBean.videoMute
        _coverImgUrl = coverImgUrl
        _videoUrl = videoUrl
        Logger.debug(
            "$TAG-${hashCode()}",
            "initView, autoPlay=${_autoPlay}, volumeMute=${_volumeMute}, coverImgUrl=$_coverImgUrl, videoUrl=$_videoUrl"
        )

        // 固定 view 高度, 宽高取自封面图 query 中的 size
        val videoSize = Uri.parse(_coverImgUrl).getQueryParameter("size")?.split("x")
            ?.takeIf { it.size >= 2 && (it[0].toIntOrNull() ?: 0) != 0 }
        // Height is screenWidth * h / w. For example, size=750x420 on a 1080-pixel screen gives
        // about 604. A missing size, fewer than two parts or a zero or non-numeric width falls
        // back to the space_120 dimension.
        val fixedModuleHeight = if (videoSize == null) {
            binding.root.resources.getDimensionPixelSize(R.dimen.space_120)
        } else {
            val videoW = videoSize[0].toIntOrNull() ?: 0
            val videoH = videoSize[1].toIntOrNull() ?: 0
            TDevice.getScreenWidth(binding.root.context) * videoH / videoW
        }.toInt()
        Logger.debug(
            "$TAG-${hashCode()}",
            "initView, videoSize: $videoSize, fixedModuleHeight: $fixedModuleHeight"
        )
        // Changes the existing params in place; nothing here calls requestLayout.
        with(binding.root.layoutParams) {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = fixedModuleHeight
        }

        // An empty cover URL hides the cover; otherwise black shows until the image loads.
        if (_coverImgUrl.isEmpty()) {
            binding.ivCover.visibility = View.GONE
        } else {
            ImageLoaderUtils.displaySafeImage(
                StringUtils.getImgUrl(_coverImgUrl),
                binding.ivCover,
                R.color.black
            )
            binding.ivCover.visibility = View.VISIBLE
        }
        initVideoView()
    }

    /**
     * Reacts only when visibility has changed since the last check.
     */
    override fun onScrollChange() {
        checkVideoResumeOrPause(from = "onScrollChange")
    }

    /**
     * A child scroll or onPause pauses at once if the video is counted as visible, without
     * measuring.
     */
    override fun onScrollChangeFromChild() {
        checkVideoResumeOrPause(true, from = "onScrollChangeFromChild")
    }

    override fun onPause() {
        checkVideoResumeOrPause(true, from = "onPause")
    }

    override fun onResume() {
        checkVideoResumeOrPause(from = "onResume")
    }

    /**
     * Posted so the visible rect is measured after the view has been laid out in its window.
     */
    override fun onViewAttachedToWindow(v: View) {
        binding.root.post {
            checkVideoResumeOrPause(from = "onViewAttachedToWindow")
        }
    }

    /**
     * Detach is also posted, and then forces a pause if the view is still counted as visible.
     */
    override fun onViewDetachedFromWindow(v: View) {
        super.onViewDetachedFromWindow(v)
        binding.root.post {
            checkVideoResumeOrPause(true, from = "onViewDetachedFromWindow")
        }
    }

    /**
     * Also called from the STATUS_ERROR branch, so an error tears down timers, animation and the
     * player in the same way.
     */
    override fun onDestroy() {
        Logger.debug("$TAG-${hashCode()}", "onDestroy")
        mIvLoadingAnim.cancel()
        binding.root.removeCallbacks(mShowProgressRunnable)
        binding.root.removeCallbacks(mIvPlayGoneRunnable)
        mMediaPlayer = null
        binding.videoView.release()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        checkVideoResumeOrPause(hidden, "onHiddenChanged")
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
    }

    override fun setAnchorView(view: View?) {
    }

    override fun setEnabled(enabled: Boolean) {
    }

    override fun show(timeout: Int) {
    }

    /**
     * Always reports showing; the overlay's state is kept in mStatus instead.
     */
    override fun isShowing(): Boolean {
        return true
    }

    override fun hide() {
    }

    override fun show() {
    }

    /**
     * The seek bar's progress is a 0 to 100 percentage of the duration.
     */
    private val mSeekBarChangeListener: SeekBar.OnSeekBarChangeListener =
        object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // While dragging, only the time label moves. For example, progress 25 with
                // duration 200000 ms gives 0.25 * 200000 = 50000 ms. Dividing by 100 always
                // terminates, so BigDecimal.divide does not throw.
                if (mStatus == STATUS_DRAGGING) {
                    val duration = binding.videoView.duration
                    val newPosition = BigDecimal(progress).divide(BigDecimal(100))
                        .multiply(BigDecimal(duration)).toLong()
                    binding.tvCurrentPosition.text = StringUtils.stringForTimeMinute(newPosition)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Dragging before playback has started is ignored, and so is the seek that would
                // follow.
                if (mStatus == STATUS_STATIC) {
                    return
                }
                setMStatus(STATUS_DRAGGING)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (mStatus == STATUS_STATIC) {
                    return
                }

                // Uses the same percentage mapping. The finally block always returns to PLAYING,
                // which resumes the view and restarts the progress runnable, even if the seek
                // failed.
                try {
                    val duration = binding.videoView.duration
                    val newPosition =
                        BigDecimal(seekBar?.progress ?: 0).divide(BigDecimal(100)).multiply(
                            BigDecimal(duration)
                        ).toInt()
                    binding.videoView.seekTo(newPosition)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error("$TAG-${this@HomeVideoModule.hashCode()}", "onStopTrackingTouch, e=${e.message}")
                } finally {
                    setMStatus(STATUS_PLAYING)
                }
            }
        }

    /**
     * When pauseImmediately is set but mVisible is already false, it falls through to the normal
     * check. That check can still report visible and start playback.
     */
    private fun checkVideoResumeOrPause(pauseImmediately: Boolean = false, from: String) {
        if (pauseImmediately && mVisible) {
            checkVideoResumeOrPauseInner(false, from)
            return
        }
        val rect = Rect()
        val visible = binding.root.getGlobalVisibleRect(rect)
        if (mVisible == visible) {
            return
        }
        checkVideoResumeOrPauseInner(visible, from)
    }

    /**
     * attach true marks the view visible and may start playback; false records whether it was
     * playing, pauses it and stops both timers.
     */
    private fun checkVideoResumeOrPauseInner(attach: Boolean, from: String) {
        if (attach) {
            Logger.debug(
                "$TAG-${hashCode()}",
                "attach from $from, currentPosition=$mCurrentPosition, mStatus=${STATUS_MAP[mStatus]}, mLastStatusPlaying=${mLastStatusPlaying}"
            )

            mVisible = true
            checkComponentVisibility(true)
            // && binds tighter than ||. Autoplay modules call clickIvPlay each time they appear:
            // STATIC goes to LOADING and PAUSED goes to PLAYING. Others resume only when paused
            // while playing.
            if (_autoPlay || mStatus == STATUS_PAUSED && mLastStatusPlaying) {
                clickIvPlay(true)
            }
        } else {
            Logger.debug(
                "${TAG}-${hashCode()}",
                "detach from $from, isPlaying=${binding.videoView.isPlaying}, currentPosition=$mCurrentPosition"
            )
            mVisible = false
            // Read before setMStatus(STATUS_PAUSED) pauses the view; afterwards isPlaying would be
            // false.
            mLastStatusPlaying = binding.videoView.isPlaying // 状态记录
            if (mLastStatusPlaying) {
                // 播放中离开可见区域时暂停
                setMStatus(STATUS_PAUSED)
            }
            checkComponentVisibility(false)
            // Stops the progress loop and any pending overlay hide while off screen.
            binding.root.removeCallbacks(mShowProgressRunnable)
            binding.root.removeCallbacks(mIvPlayGoneRunnable)
        }
    }

    /**
     * Repeated statuses are ignored, so each branch's side effects run once per entry. For
     * example, a second LOADING does not reload the URL.
     */
    private fun setMStatus(status: Int) {
        if (mStatus == status) {
            return
        }
        Logger.debug("${TAG}-${hashCode()}", "status from ${STATUS_MAP[mStatus]} change to ${STATUS_MAP[status]}")
        mStatus = status
        when (status) {
            // 静态
            STATUS_STATIC -> {
                binding.ivLoading.visibility = View.GONE
                binding.llError.visibility = View.GONE
                binding.ivCover.visibility = View.VISIBLE
                binding.root.removeCallbacks(mIvPlayGoneRunnable)
                checkComponentVisibility(true)
                mIvLoadingAnim.cancel()

                // 重置播放进度
                mCurrentPosition = 0
            }

            // 加载中
            STATUS_LOADING -> {
                binding.llError.visibility = View.GONE
                binding.ivCover.visibility = View.GONE
                checkComponentVisibility(false)
                binding.ivLoading.visibility = View.VISIBLE
                mIvLoadingAnim.start()
                // Starts the load; onPrepared or onError then moves the status on.
                initMediaPlayer()
            }

            // 播放中
            STATUS_PLAYING -> {
                binding.ivCover.visibility = View.GONE
                binding.llError.visibility = View.GONE
                binding.ivLoading.visibility = View.GONE
                checkComponentVisibility(false)
                mIvLoadingAnim.cancel()
                binding.videoView.resume()
                // Starts the one-second progress loop, which stops by itself once the status is no
                // longer PLAYING.
                binding.root.post(mShowProgressRunnable)
            }

            // 已暂停
            STATUS_PAUSED -> {
                binding.ivLoading.visibility = View.GONE
                binding.llError.visibility = View.GONE
                binding.root.removeCallbacks(mIvPlayGoneRunnable)
                checkComponentVisibility(true)
                mIvLoadingAnim.cancel()
                // The play button and controller bar come back and stay until the next tap or
                // resume.
                binding.videoView.pause()
            }

            // 错误
            STATUS_ERROR -> {
                binding.llError.visibility = View.VISIBLE
                // The error layout stays visible; its button calls initMediaPlayer to load the URL
                // again.
                onDestroy()
            }

            // SeekBar 拖拽状态
            STATUS_DRAGGING -> {
                // Stops progress updates so they cannot overwrite the seek bar while the user
                // drags it.
                binding.root.removeCallbacks(mShowProgressRunnable)
            }

            else -> {}
        }
    }

    private fun initVideoView() {
        binding.root.setOnClickListener {
            // Only in non-autoplay mode while playing or paused, a tap on the root toggles the
            // overlay. When it is shown, it hides again after 3 seconds.
            if (!_autoPlay && (mStatus == STATUS_PLAYING || mStatus == STATUS_PAUSED)) {
                // 非自动播放时, 播放中/暂停时点击切换组件显示/隐藏
                setIvPlayResource()
                binding.root.removeCallbacks(mIvPlayGoneRunnable)
                if (binding.ivPlay.visibility == View.VISIBLE) {
                    checkComponentVisibility(false)
                } else {
                    checkComponentVisibility(true)
                    binding.root.postDelayed(mIvPlayGoneRunnable, 3000)
                }
            }
        }

        binding.ivPlay.setOnClickListener {
            handleBuryPoint()
            // The click is recorded before clickIvPlay changes mStatus, so the label describes the
            // action being taken. playbackNow is true when nothing is playing, which moves STATIC
            // to LOADING.
            clickIvPlay(!binding.videoView.isPlaying)
        }
        binding.ivControllerPlayback.setOnClickListener {
            handleBuryPoint()
            clickIvPlay(!binding.videoView.isPlaying)
        }
        binding.btnError.setOnClickListener { initMediaPlayer() }
        binding.seekBar.setOnSeekBarChangeListener(mSeekBarChangeListener)
        binding.ivControllerVolume.setOnClickListener {
            // Only toggles once the player is prepared.
            handleVolume(mMediaPlayer, true)
        }

        binding.videoView.apply {
            setOnPreparedListener(this@HomeVideoModule)
            setOnErrorListener(this@HomeVideoModule)
            setOnCompletionListener(this@HomeVideoModule)
            setOnInfoListener(this@HomeVideoModule)
            setMediaController(this@HomeVideoModule)
            setPTSInterval(500) // 精度 500ms
        }

        // 自动播放时隐藏播放按钮
        binding.ivPlay.visibility = (if (_autoPlay) View.GONE else View.VISIBLE)

        // mVisible is normally still false at bind time, so autoplay usually starts later from the
        // first visibility check.
        if (_autoPlay && mVisible) {
            // 自动播放, 首次加入窗口
            clickIvPlay(true)
        }
    }

    /**
     * Routes the URL through the app's video proxy, then starts loading, which leads to onPrepared
     * or onError.
     */
    private fun initMediaPlayer() {
        Logger.debug("${TAG}-${hashCode()}", "initMediaPlayer, videoUrl=$_videoUrl")
        with(binding.videoView) {
            val videoUrl = AppContext.getVideoProxy(context).getProxyUrl(_videoUrl)
            setUrl(videoUrl)
            start()
        }
    }

    /**
     * When prepared, the mute flag sets the volume; each user tap flips it. The icon always
     * matches the applied volume.
     */
    private fun handleVolume(mp: IMediaPlayer?, clickFromUser: Boolean) {
        Logger.debug("${TAG}-${hashCode()}", "handleVolume, mp=$mp, clickFromUser=$clickFromUser, volumeMute=$_volumeMute")
        mp ?: return
        mCurrentVolume = if (clickFromUser) {
            // 反转
            abs(mCurrentVolume - 1)
        } else {
            // 初次赋值
            if (_volumeMute) 0F else 1F
        }
        mp.setVolume(mCurrentVolume, mCurrentVolume)
        binding.ivControllerVolume.setImageResource(
            if (mCurrentVolume == 0F) R.drawable.ic_playback_volume_off else R.drawable.ic_playback_volume_on
        )
    }

    /**
     * Both buttons get the same image: video_play_normal while playing and video_pause_normal
     * otherwise.
     */
    private fun setIvPlayResource() {
        binding.ivPlay.setImageResource(
            if (mStatus == STATUS_PLAYING) R.drawable.video_play_normal else R.drawable.video_pause_normal
        )
        binding.ivControllerPlayback.setImageResource(
            if (mStatus != STATUS_PLAYING) R.drawable.video_pause_normal else R.drawable.video_play_normal
        )
    }

    /**
     * Autoplay modules never show these controls. The controller bar appears only with the play
     * button and only once playback has left STATIC.
     */
    private fun checkComponentVisibility(btnPlayVisible: Boolean) {
        if (_autoPlay) {
            // 自动播放, 不用更新组件 UI 状态
            return
        }
        if (btnPlayVisible) {
            setIvPlayResource()
        }
        binding.ivPlay.visibility = if (btnPlayVisible) View.VISIBLE else View.GONE
        binding.llController.visibility = if (btnPlayVisible && mStatus != STATUS_STATIC) View.VISIBLE else View.GONE
    }

    /**
     * PLAYING goes to PAUSED and PAUSED goes to PLAYING. Any other status goes to LOADING when
     * playbackNow is true, else to STATIC. For example, ERROR with playbackNow true becomes
     * LOADING and reloads the URL.
     */
    private fun clickIvPlay(playbackNow: Boolean = false) {
        val targetStatus = when {
            mStatus == STATUS_PLAYING -> STATUS_PAUSED
            mStatus == STATUS_PAUSED -> STATUS_PLAYING
            playbackNow -> STATUS_LOADING
            else -> STATUS_STATIC
        }
        Logger.debug(
            "$TAG-${hashCode()}",
            "clickIvPlay, targetStatus=${STATUS_MAP[targetStatus]}, isPlaying=${binding.videoView.isPlaying}, currentPosition=$mCurrentPosition, playbackNow=$playbackNow"
        )
        setMStatus(targetStatus)
        setIvPlayResource()
        // After a resume, the overlay hides 3 seconds later; any earlier pending hide is removed
        // first so only one is queued.
        if (targetStatus == STATUS_PLAYING) {
            binding.root.removeCallbacks(mIvPlayGoneRunnable)
            binding.root.postDelayed(mIvPlayGoneRunnable, 3000) // 3 秒后隐藏播放按钮
        }
    }

    /**
     * Reposts itself every second and ends the loop by returning without reposting once the status
     * is no longer PLAYING.
     */
    private val mShowProgressRunnable: Runnable = object : Runnable {
        override fun run() {
            if (mStatus != STATUS_PLAYING) {
                return
            }
            // Keeps refreshing while the position is still 0. For example, 30000 ms of 120000 ms
            // gives 3000000 / 120000 = 25 percent, rounded half up. A zero duration divides by 1
            // instead.
            if (mCurrentPosition == 0 || mCurrentPosition != binding.videoView.currentPosition) {
                // 播放位置变化时刷新进度条和时间
                mCurrentPosition = binding.videoView.currentPosition
                val duration = binding.videoView.duration
                binding.seekBar.progress = BigDecimal(mCurrentPosition).multiply(BigDecimal(100))
                    .divide(BigDecimal(if (duration == 0) 1 else duration), 0, BigDecimal.ROUND_HALF_UP).toInt()
                binding.tvTotalDuration.text = StringUtils.stringForTimeMinute(duration.toLong())
                binding.tvCurrentPosition.text = StringUtils.stringForTimeMinute(mCurrentPosition.toLong())
            }
            binding.root.postDelayed(this, 1000)
        }
    }
    /**
     * Hides the overlay; it is scheduled 3 seconds after a resume or a tap.
     */
    private val mIvPlayGoneRunnable: Runnable = Runnable { checkComponentVisibility(false) }

    /**
     * Sends one ClubMonitor event and one ShenCe event for a play or pause tap. targetName is the
     * action about to happen, pause while playing and play otherwise. Nothing is sent without
     * module data.
     */
    private fun handleBuryPoint() {
        val mModuleData = mModuleData ?: return
        val targetName = if (mStatus == STATUS_PLAYING) "暂停" else "播放"
        // ClubMonitor 埋点
        val oldExtra = MultiInfoHelper.Extra.Builder(targetName)
            .fullMallData(MallMode.transformData(mModuleData, 0)).create()
        // Floor comes from the module, slot is fixed at "0", and tab position and flags come from
        // the base class.
        val multiInfo = MultiInfoHelper.combineInfo(
            type,
            mModuleData.floor.toString(), // 楼层
            "0", // 坑位
            tabPosition.toString(), // tab
            tabConfig?.flags.valueOrEmpty(),
            MultiInfoHelper.MultiDesc(MultiInfoHelper.EVENT_TYPE.WAP, oldExtra)
        )
        ClubMonitor.getMonitorInstance()
            .eventAction("multicollect", EventType.MULTI_COLL, multiInfo, true)

        // The ClubMonitor event is already sent; only the ShenCe event is skipped when there is no
        // banner.
        val bannerInfo = mModuleData.banners?.firstOrNull() ?: return
        // 神策埋点
        val shenCeMap = hashMapOf(
            "assembly_type" to type,
            "assembly_name" to PropertyID.VALUE_ASSEMBLY_NAME.视频,
            "assembly_position" to mModuleData.floor,
            "assembly_title" to mModuleData.title.valueOrEmpty(),
            "assembly_subtitle" to mModuleData.subTitle.valueOrEmpty(),
            "element_title" to bannerInfo.title.valueOrEmpty(),
            "element_subtitle" to bannerInfo.subTitle.valueOrEmpty(),
            "element_describe" to bannerInfo.desc.valueOrEmpty(),
            "page_url" to bannerInfo.url.valueOrEmpty(),
            "picture_url" to bannerInfo.img.valueOrEmpty(),
            "click_position" to 0,
            "tab_position" to tabPosition.toString(),
            "tab_flags" to tabConfig?.flags.valueOrEmpty(),
            "element_flags" to bannerInfo.flags,
            "click_name" to targetName // 点击名称
        )
        ShenCeHelper.track("ItemAssemblyClick", shenCeMap)
    }

    /**
     * Autoplay players are set to loop in onPrepared. Only non-autoplay playback returns to STATIC
     * here, which shows the cover and resets the position.
     */
    override fun onCompletion(iMediaPlayer: IMediaPlayer?) {
        Logger.debug("${TAG}-${hashCode()}", "onCompletion.")
        if (!_autoPlay) {
            setMStatus(STATUS_STATIC)
        }
    }

    /**
     * Known codes are logged and other codes log nothing; every error still ends in STATUS_ERROR
     * and returns false.
     */
    override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            200 -> Logger.error(
                "$TAG-${hashCode()}", "数据错误没有有效的回收",
            )
            100 -> Logger.error(
                "$TAG-${hashCode()}", "服务挂掉，视频中断，一般是视频源异常或者不支持的视频类型。",
            )
            1 -> Logger.error(
                "$TAG-${hashCode()}", "MEDIA_ERROR_UNKNOWN",
            )
            -1007 -> Logger.error(
                "$TAG-${hashCode()}", "MEDIA_ERROR_MALFORMED",
            )
            -110 -> Logger.error(
                "$TAG-${hashCode()}", "数据超时",
            )
            -1010 -> Logger.error(
                "$TAG-${hashCode()}", "数据不支持",
            )
            -1004 -> Logger.error(
                "$TAG-${hashCode()}", "IO 错误",
            )
            -10000 -> Logger.error(
                "$TAG-${hashCode()}", "停止播放或者失败",
            )
        }
        setMStatus(STATUS_ERROR)
        return false
    }

    /**
     * Only logs; playback state is not changed here.
     */
    override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
        when (what) {
            3 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>视频开始整备中，准备渲染"
            )
            706 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_DOMAINANALYTIC_TIME=>$extra"
            )
            707 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_CONNECT_TIME=>$extra"
            )
            901 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>不支持字幕"
            )
            902 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>字幕超时"
            )
            700 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>视频日志跟踪"
            )
            701 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>开始缓冲中 开始缓冲"
            )
            702 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>网络带宽，网速方面"
            )
            703 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>缓冲结束"
            )
            704 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_PLAY_DISCONTINUOUS"
            )
            800 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_BAD_INTERLEAVING"
            )
            801 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>不可设置播放位置，直播方面"
            )
            802 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_METADATA_UPDATE"
            )
            10001 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>视频方向改变，视频选择信息"
            )
            10002 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>音频开始整备中"
            )
            10003 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_NETWORK_SPEED"
            )
            10004 -> Logger.debug(
                "$TAG-${hashCode()}", "infoListener=>MEDIA_INFO_PKTSIZE"
            )
        }
        return false
    }

    // 准备完成, 可见时开始播放
    override fun onPrepared(iMediaPlayer: IMediaPlayer?) {
        Logger.debug("$TAG-${hashCode()}", "onPrepared.")
        // Keeping the player lets the volume button work and lets onDestroy drop it.
        mMediaPlayer = iMediaPlayer
        if (_autoPlay) {
            iMediaPlayer?.setLooping(true)
        }
        // Applies the initial mute setting, which a reload also resets.
        handleVolume(iMediaPlayer, false)

        // When visible, it plays and seeks to the saved position, which is 0 after STATIC. When
        // the view was scrolled away during loading, it pauses on the next main-thread turn
        // instead.
        if (mVisible) {
            setMStatus(STATUS_PLAYING)
            iMediaPlayer?.seekTo(mCurrentPosition.toLong())
        } else {
            // 播放时快速滑走
            binding.root.post {
                setMStatus(STATUS_PAUSED)
            }
        }
    }

    /**
     * The statuses used by setMStatus; STATUS_MAP only supplies their names for logs.
     */
    companion object {
        private const val STATUS_STATIC = 0
        private const val STATUS_LOADING = 1
        private const val STATUS_PLAYING = 2
        private const val STATUS_PAUSED = 3
        private const val STATUS_ERROR = 4
        private const val STATUS_DRAGGING = 5

        private val STATUS_MAP = mapOf(
            STATUS_LOADING to "加载中",
            STATUS_PLAYING to "播放中",
            STATUS_PAUSED to "暂停",
            STATUS_STATIC to "静态",
            STATUS_ERROR to "错误",
            STATUS_DRAGGING to "拖拽中"
        )
    }
}
