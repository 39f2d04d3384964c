/*
 * Plays one preview video inside a ConstraintLayout, switching between a cover image, a spinning
 * loading icon, the video with its seek bar, and an error group. Every visibility change goes
 * through setMStatus, which moves between the static, loading, playing, paused and error states.
 * clickIvPlay picks the next state on a play click, and the player's info, completion and error
 * callbacks drive the rest. Loading begins only when a click reaches the loading state, and the
 * video is shown once the player reports its first rendered frame, when it also seeks to the saved
 * position. mCurrentPosition is shared by the progress timer, attach, detach and the click logic.
 * destroy stops the timers and releases the player.
 */
package com.lenovo.club.app.page.goods.preview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.MediaController
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewPreviewVideoBinding
import com.lenovo.club.app.live.ext.setUrlWithReferHeader
import com.lenovo.club.app.service.goods.model.VideoAndImage
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.ixtavik.yaguplayer.video.widget.media.IMediaController
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import java.math.BigDecimal
import play.club.clubtag.utils.ImageLoaderUtils
import tv.danmaku.ijk.media.muduplayer.IMediaPlayer

/**
 * Registers itself as the player's completion, error, info and prepared listener and as its media
 * controller, so all player events come back to the methods below.
 */
class PreviewVideoView(
    context: Context, private val mData: VideoAndImage
) : ConstraintLayout(context), IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener,
    IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaController {

    /**
     * Inflates the layout directly into this view, so the children are laid out by this
     * ConstraintLayout.
     */
    private val mBinding = ViewPreviewVideoBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set only in onPrepared and cleared in destroy; it is used only to apply the volume toggle to
     * a running player.
     */
    private var mMediaPlayer: IMediaPlayer? = null

    /**
     * 当前音量。
     */
    private var mCurrentVolume: Float = 1F

    /**
     * 当前播放位置，毫秒。
     */
    private var mCurrentPosition = 0

    /**
     * 状态。
     *
     * @see setMStatus
     */
    private var mStatus = STATUS_STATIC

    /**
     * 是否有拖动进度条。避免正在拖动进度条的时候进度条同时更新。
     */
    private var mHadSeekTouch = false

    /**
     * Spins the loading icon one full turn per second until cancelled; the error, static and
     * playing states and destroy cancel it.
     */
    private var mIvLoadingAnim = ObjectAnimator.ofFloat(
        mBinding.ivLoading,
        "rotation",
        0F,
        360F
    ).apply {
        // 插值器。
        interpolator = LinearInterpolator()
        // 动画的播放时间，单位是毫秒。
        duration = 1000
        // 重复执行，次数。
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
    }

    /**
     * Refreshes the seek bar once per second and stops rescheduling itself as soon as the user is
     * dragging or the video is neither playing nor paused. It is started by the playing state and
     * removed by the error state, the start of a drag, detach and destroy.
     */
    private val mShowProgressRunnable = object : Runnable {
        override fun run() {
            if (!mHadSeekTouch
                && (mBinding.videoView.isPlaying || mBinding.videoView.isPaused)
            ) {
                setProgress()
                postDelayed(this, 1000)
            }
        }
    }

    /**
     * Posted 3000 ms after the play button is shown, so the button hides itself unless another
     * click cancels the pending post first.
     */
    private val mIvPlayGoneRunnable = Runnable {
        mBinding.ivPlay.visibility = View.GONE
    }

    init {
        // A tap anywhere on the view toggles the play button. Any pending hide is removed first,
        // so only the latest showing gets its 3000 ms timer.
        setOnClickListener {
            setIvPlayResource()
            removeCallbacks(mIvPlayGoneRunnable)
            if (mBinding.ivPlay.visibility == View.VISIBLE) {
                mBinding.ivPlay.visibility = View.GONE
            } else {
                mBinding.ivPlay.visibility = View.VISIBLE
                postDelayed(mIvPlayGoneRunnable, 3000)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // Passes true when nothing is playing, so clickIvPlay can choose loading for a first play;
        // when the video is playing, its first branch pauses regardless of the argument.
        mBinding.ivPlay.setOnClickListener {
            clickIvPlay(!mBinding.videoView.isPlaying)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // The handlers treat the bar's progress as a percentage of the video duration.
        val stringForIntBar = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // 静态状态时不处理。
                if (mStatus == STATUS_STATIC) {
                    return
                }
                if (!fromUser) {
                    return
                }
                // Dividing by 100 always gives a terminating decimal, so BigDecimal.divide cannot
                // throw here; for example, progress 25 with duration 200000 ms gives 0.25 × 200000
                // = 50000 ms. Only the time label changes while dragging, and the seek waits for
                // release.
                val time = (BigDecimal(progress)
                    .divide(BigDecimal(100))
                    .times(BigDecimal(mBinding.videoView.duration))).toInt()
                mBinding.tvCurrent.text = StringUtils.stringForTimeMinute(time.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // 静态状态时不处理。
                if (mStatus == STATUS_STATIC) {
                    return
                }
                mHadSeekTouch = true
                // Stopping the timer while dragging keeps setProgress from moving the thumb under
                // the user's finger.
                removeCallbacks(mShowProgressRunnable)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // 静态状态时不处理。
                if (mStatus == STATUS_STATIC) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                    return
                }
                // Uses the same percentage-to-milliseconds conversion as onProgressChanged; a null
                // seek bar counts as progress 0, which seeks to the start.
                try {
                    val time = (BigDecimal(seekBar?.progress ?: 0)
                        .divide(BigDecimal(100))
                        .times(BigDecimal(mBinding.videoView.duration))).toInt()
                    mBinding.videoView.seekTo(time)
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.error(TAG, "onStopTrackingTouch, e=${e.message}")
                } finally {
                    // Runs even if the seek throws. It clears the drag flag and always switches to
                    // playing, which calls resume and restarts the progress timer, so releasing
                    // the thumb resumes a paused video.
                    mHadSeekTouch = false
                    setMStatus(STATUS_PLAYING)
                    SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
                }
            }
        }
        mBinding.seekbarPlayback.setOnSeekBarChangeListener(stringForIntBar)

        // Shows the cover image right away; the static state loads it again each time it is
        // entered.
        ImageLoaderUtils.displaySafeImage(
            StringUtils.getImgUrl(mData.flameImgUrl), mBinding.ivFlame, R.color.black
        )

        // Retrying after an error is the same as a play click. The video is not playing then, so
        // it resumes if a position is saved and loads from scratch otherwise.
        mBinding.btnError.setOnClickListener {
            // 相当于点击播放按钮。
            mBinding.ivPlay.performClick()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.ivPlaybackVolume.setOnClickListener {
            // Flips between exactly 0 and 1, so the comparison with 0F below picks the matching
            // icon.
            mCurrentVolume = (if (mCurrentVolume == 0F) 1 else 0).toFloat()
            // The player reference is set only in onPrepared. Before that, only the flag and icon
            // change, and onPrepared applies the flag to the new player.
            mMediaPlayer?.setVolume(mCurrentVolume, mCurrentVolume)
            mBinding.ivPlaybackVolume.setImageResource(
                when (mCurrentVolume) {
                    0F -> R.drawable.ic_playback_volume_off
                    else -> R.drawable.ic_playback_volume_on
                }
            )
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    companion object {

        private const val TAG = "PreviewVideoView"

        /**
         * The state values are compared only inside this class, and STATUS_MAP turns them into
         * names for the debug log.
         */
        private const val STATUS_STATIC = 0
        private const val STATUS_LOADING = 1
        private const val STATUS_PLAYING = 2
        private const val STATUS_PAUSED = 3
        private const val STATUS_ERROR = 4

        private val STATUS_MAP = mapOf(
            STATUS_STATIC to "静态",
            STATUS_LOADING to "加载中",
            STATUS_PLAYING to "播放中",
            STATUS_PAUSED to "暂停",
            STATUS_ERROR to "错误"
        )

    }

    /**
     * 切换状态。
     *
     * 可以跳过状态切换到选定状态。
     *
     * @see mStatus
     */
    private fun setMStatus(status: Int) {
        Logger.debug(
            TAG, "status " +
                    "from ${STATUS_MAP[mStatus]} " +
                    "change to ${STATUS_MAP[status]}"
        )
        mStatus = status

        // Any state can be entered from any other. Each branch sets the visibility it needs itself
        // rather than relying on the previous state.
        when (status) {
            STATUS_ERROR -> {
                mBinding.videoView.visibility = View.GONE
                mBinding.llController.visibility = View.GONE
                mBinding.ivLoading.visibility = View.GONE
                mBinding.ivFlame.visibility = View.GONE
                mBinding.ivPlay.visibility = View.GONE
                mBinding.groupError.visibility = View.VISIBLE
                mIvLoadingAnim.cancel()
                removeCallbacks(mShowProgressRunnable)
            }
            // Does not remove the progress timer; that timer stops itself once the video is
            // neither playing nor paused.
            STATUS_STATIC -> {
                mBinding.videoView.visibility = View.GONE
                mBinding.ivLoading.visibility = View.GONE
                mBinding.groupError.visibility = View.GONE
                mBinding.ivFlame.visibility = View.VISIBLE
                mBinding.ivPlay.visibility = View.VISIBLE
                // 重新加载封面图片。
                ImageLoaderUtils.displaySafeImage(
                    StringUtils.getImgUrl(mData.flameImgUrl),
                    mBinding.ivFlame, R.color.black
                )
                // 更新播放按钮图标。
                setIvPlayResource()
                mIvLoadingAnim.cancel()
                // 重置播放位置，下次从头播放。
                mCurrentPosition = 0
            }
            // The spinner is started before initVideoView, so it is running while the player
            // connects. The video stays hidden until onInfo reports the first rendered frame and
            // switches to playing.
            STATUS_LOADING -> {
                mBinding.videoView.visibility = View.GONE
                mBinding.groupError.visibility = View.GONE
                mBinding.ivFlame.visibility = View.GONE
                mBinding.ivPlay.visibility = View.GONE
                mBinding.ivLoading.visibility = View.VISIBLE
                mIvLoadingAnim.start()
                initVideoView()
            }
            // Changes no visibility, so the video frame, seek bar and play button stay as they
            // were.
            STATUS_PAUSED -> {
                mBinding.videoView.pause()
            }
            // Calls resume and posts the progress timer each time it is entered. This state is
            // reached from onInfo, from a play click with a saved position, and from releasing the
            // seek bar.
            STATUS_PLAYING -> {
                mBinding.groupError.visibility = View.GONE
                mBinding.ivLoading.visibility = View.GONE
                mBinding.ivFlame.visibility = View.GONE
                mBinding.ivPlay.visibility = View.GONE
                mBinding.videoView.visibility = View.VISIBLE
                mIvLoadingAnim.cancel()
                mBinding.videoView.resume()
                post(mShowProgressRunnable)
            }
        }
    }

    /**
     * Called only from the loading state. It registers the listeners before setting the URL and
     * calling start, so no early callback is missed.
     */
    private fun initVideoView() {
        mBinding.videoView.apply {
            // 设置错误监听，可以动态切换错误显示
            setOnErrorListener(this@PreviewVideoView)
            // 设置播放完毕事件
            setOnCompletionListener(this@PreviewVideoView)
            setOnInfoListener(this@PreviewVideoView)
            setOnPreparedListener(this@PreviewVideoView)
            // The controller methods below do nothing, and isShowing always returns true; the seek
            // bar and buttons in this layout are driven by setMStatus instead.
            setMediaController(this@PreviewVideoView)

            // 获取视频地址。
            val videoPath = PreviewVideoManager.getInstance(mData)?.getVideoPath(
                context,
                mData.url
            )
            // The path comes from PreviewVideoManager for this item's URL and is passed on even
            // when getInstance returns null.
            setUrlWithReferHeader(videoPath)
            setPTSInterval(500)
            start()
        }
    }

    /**
     * 恢复播放位置并显示播放按钮。
     */
    fun attach(currentPosition: Int) {
        // Only stores the position and shows the button; the state is not changed. A later play
        // click resumes when the position is non-zero and starts a fresh load when it is 0.
        Logger.debug(TAG, "attach, currentPosition=$currentPosition")
        mCurrentPosition = currentPosition
        // 更新播放按钮图标。
        setIvPlayResource()
        // 显示按钮，等待用户点击更改状态。
        mBinding.ivPlay.visibility = View.VISIBLE
    }

    /**
     * 暂停播放并返回当前播放位置。
     */
    fun detach(): Int {
        Logger.debug(
            TAG, "detach, " +
                    "isPlaying=${mBinding.videoView.isPlaying}, " +
                    "currentPosition=$mCurrentPosition"
        )
        // Pauses only when playing. Other states keep their state, and the progress and hide
        // timers are removed below either way.
        if (mBinding.videoView.isPlaying) {
            setMStatus(STATUS_PAUSED)
        }

        mBinding.ivPlay.visibility = View.GONE

        removeCallbacks(mShowProgressRunnable)
        removeCallbacks(mIvPlayGoneRunnable)

        // mCurrentPosition is refreshed only by the once-per-second timer, so the returned value
        // can lag the real position by up to about a second.
        return mCurrentPosition
    }

    fun destroy() {
        Logger.debug(TAG, "destroy.")
        mIvLoadingAnim.cancel()
        removeCallbacks(mShowProgressRunnable)
        removeCallbacks(mIvPlayGoneRunnable)
        // Clearing the reference makes later volume clicks change only the flag and icon.
        mMediaPlayer = null
        mBinding.videoView.release()
    }

    /**
     * Every controller callback is a no-op, because the state machine owns all controller UI.
     */
    override fun show(timeout: Int) {
    }

    override fun show() {
    }

    override fun hide() {
    }

    override fun isShowing(): Boolean {
        return true
    }

    override fun setAnchorView(view: View?) {
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
    }

    /**
     * 播放完成回调。
     */
    override fun onCompletion(mp: IMediaPlayer?) {
        // The static state shows the cover and resets the position to 0, so the next play click
        // reloads from the start.
        setMStatus(STATUS_STATIC)
    }

    /**
     * 播放报错回调。
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        // Known codes only choose a debug message; unknown codes are logged as nothing. Every
        // error, known or not, switches to the error state and returns false.
        val msg = when (what) {
            100 -> "服务挂掉，视频中断，一般是视频源异常或者不支持的视频类型。"
            1 -> "MEDIA_ERROR_UNKNOWN"
            200 -> "数据错误没有有效的回收"
            -1007 -> "MEDIA_ERROR_MALFORMED"
            -1004 -> "IO 错误"
            -110 -> "数据超时"
            -1010 -> "数据不支持"
            -10000 -> "停止播放或者失败"
            else -> null
        }
        if (msg != null) {
            Logger.debug(TAG, msg)
        }

        setMStatus(STATUS_ERROR)
        return false
    }


    /**
     * 播放状态回调。
     */
    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {

        // Code 3 is the code the log below names as rendering start; only this code changes layout
        // and state.
        if (what == 3) {
            // 视频开始渲染，按视频宽高调整显示比例。
            val videoWidth = mp?.videoWidth ?: 0
            val videoHeight = mp?.videoHeight ?: 0
            val screenWidth = TDevice.getScreenWidth(context).toFloat()
            // Keeps the video's aspect ratio at screen width. For example, a 1080 px screen and a
            // 1920×1080 video give 1080 / 1920 × 1080 = 607.5, so the ratio string is
            // "1080.0:607.5". A width of 0 makes the float division give Infinity, or NaN if the
            // height is also 0.
            val dimensionRatio = screenWidth / videoWidth * videoHeight
            Logger.debug(
                TAG, "MEDIA_INFO_VIDEO_RENDERING_START, " +
                        "dimensionRatio=$screenWidth:$dimensionRatio, " +
                        "currentPosition=$mCurrentPosition"
            )
            (mBinding.videoView.layoutParams as ConstraintLayout.LayoutParams)
                .dimensionRatio = "$screenWidth:$dimensionRatio"

            // Switches to playing before seeking, so the video is visible and the timer is
            // running. The seek then applies the position saved by attach or the progress timer,
            // and it is 0 after completion.
            setMStatus(STATUS_PLAYING)
            mp?.seekTo(mCurrentPosition.toLong())
        }

        // Only logs each info code, and the method always returns false.
        when (what) {
            3 ->
                Logger.debug(TAG, "infoListener=>视频开始整备中，准备渲染")
            700 ->
                Logger.debug(TAG, "infoListener=>视频日志跟踪")
            701 ->
                Logger.debug(TAG, "infoListener=>开始缓冲中 开始缓冲")
            702 ->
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

    override fun onPrepared(mp: IMediaPlayer?) {
        Logger.debug(TAG, "onPrepared.")
        // Keeps the player for later volume clicks and applies the current flag, so a mute chosen
        // before loading still takes effect.
        mMediaPlayer = mp
        mp?.setVolume(mCurrentVolume, mCurrentVolume)
    }

    /**
     * Checks are made in order. A playing video pauses; a saved non-zero position resumes without
     * reloading; otherwise playbackNow chooses loading over static.
     */
    private fun clickIvPlay(playbackNow: Boolean = false) {
        setMStatus(
            when {
                mBinding.videoView.isPlaying -> STATUS_PAUSED
                mCurrentPosition != 0 -> STATUS_PLAYING
                playbackNow -> STATUS_LOADING
                else -> STATUS_STATIC
            }
        )
        // Updates the icon after the state change, so it reflects the new state.
        setIvPlayResource()
        // Only playing schedules the 3000 ms hide; paused, loading and static leave the button as
        // setMStatus left it.
        if (mStatus == STATUS_PLAYING) {
            // 视频播放的时候要定时隐藏按钮。
            removeCallbacks(mIvPlayGoneRunnable)
            postDelayed(mIvPlayGoneRunnable, 3000)
        }
    }

    /**
     * 更改播放按钮的状态为暂停或继续。
     */
    private fun setIvPlayResource() {
        // Only the playing state selects video_play_normal; every other state selects
        // video_pause_normal.
        mBinding.ivPlay.setImageResource(
            if (mStatus == STATUS_PLAYING) {
                R.drawable.video_play_normal
            } else {
                R.drawable.video_pause_normal
            }
        )
    }

    private fun setProgress() {
        if (mHadSeekTouch) {
            return
        }
        // Besides drawing the bar, this is where mCurrentPosition is refreshed, and detach and
        // clickIvPlay read it.
        mCurrentPosition = mBinding.videoView.currentPosition
        // The position is converted to a whole percentage with half-up rounding. For example,
        // 45000 ms of 120000 ms gives 37.5, which rounds to 38. A duration of 0 is divided as 1 so
        // the BigDecimal division cannot throw.
        val duration = mBinding.videoView.duration
        // 除数不能为0。
        val progress = (BigDecimal(mCurrentPosition)
            .multiply(BigDecimal(100))
            .divide(BigDecimal(if (duration == 0) 1 else duration), 0, BigDecimal.ROUND_HALF_UP))
            .toInt()
        // Both time labels are rewritten on every tick, so the current-time label shown while
        // dragging is replaced once the timer restarts.
        mBinding.seekbarPlayback.progress = progress
        mBinding.tvTotal.text = StringUtils.stringForTimeMinute(duration.toLong())
        mBinding.tvCurrent.text = StringUtils.stringForTimeMinute(mCurrentPosition.toLong())
        Logger.debug(TAG, "current, duration, progress: $mCurrentPosition, $duration, $progress")
    }
}
