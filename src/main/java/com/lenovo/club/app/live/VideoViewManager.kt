/*
 * Keeps one shared video view for the live screens: initMuduVideoView builds it with this manager
 * as every player listener, configVideoParams starts playback, and show moves it into the current
 * container. The window state and the detected video type together choose its aspect ratio and
 * corner radius, and their setters re-apply these on every assignment. Player events are relayed
 * to the adapters in mStatusChangeAdapters, and reset drops the view and all adapters.
 */
package com.lenovo.club.app.live

import android.content.Context
import android.view.ViewGroup

import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.live.ext.setUrlWithReferHeader
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.ixtavik.yaguplayer.video.widget.media.IMediaController
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView

import tv.danmaku.ijk.media.muduplayer.IMediaPlayer

class VideoViewManager private constructor() : OnVideoStatusChangeAdapter() {
    companion object{
        private val sInstance by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
            VideoViewManager()
        }

        const val TAG = "VideoViewManager"

        fun getInstance() = sInstance

        // 用于视频的一些设置
        const val STATE_SMALL_WINDOW = 1
        const val STATE_LIVE_FRAGMENT = 2


        const val VIDEO_TYPE_LANDSCAPE= 1
        const val VIDEO_TYPE_PORTRAIT= 2

        private val topMarginOfLandVideo = AppContext.resources().getDimensionPixelOffset(R.dimen.space_107)        //竖版全屏 视频距离顶部间距
        /**
         * Height for 16:9 video at full screen width: a 1080-pixel-wide screen gives 1080 * 9 / 16
         * = 607. Both values are read once, on first use of the companion.
         */
        private val heightOfLandVideo = (TDevice.getScreenWidth(AppContext.context()) * 9 / 16).toInt()

        fun getTopMarginOfLandVideo() = topMarginOfLandVideo

        fun getHeightOfLandVideo() = heightOfLandVideo
    }

    private var muduVideoView: MuduVideoView? = null
    private var mMediaController: IMediaController? = null

    /**
     * Each assignment, even of the same value, re-applies the ratio and radius; with no view
     * created it only logs.
     */
    private var mCurrentWindow: Int = STATE_LIVE_FRAGMENT
        set(value) {
            field = value
            switchVideoViewStatus()
        }

    private var mVideoType: Int = VIDEO_TYPE_PORTRAIT
        set(value) {
            field = value
            switchVideoViewStatus()
        }

    val isVideoTypePortrait: Boolean
        get() = mVideoType == VIDEO_TYPE_PORTRAIT

    /**
     * Only the live fragment state is told apart; any other value takes the else branch, where a
     * portrait video gets ratio 3 with space_12 rounded corners and a landscape video gets ratio 0
     * with square corners.
     */
    private fun switchVideoViewStatus(){
        Logger.debug(TAG, "switchVideoViewStatus, currentWindow=$mCurrentWindow, videoType=$mVideoType ")
        muduVideoView?.run {
            when(mCurrentWindow) {
                STATE_LIVE_FRAGMENT -> {
                    setAspectRatio(if(mVideoType == VIDEO_TYPE_PORTRAIT) 1 else 0)
                    setVideoRadius(0)
                }
                else -> {
                    if(mVideoType == VIDEO_TYPE_PORTRAIT) {
                        setAspectRatio(3)
                        setVideoRadius(resources.getDimensionPixelSize(R.dimen.space_12))
                    } else {
                        setAspectRatio(0)
                        setVideoRadius(0)
                    }
                }
            }
        }
    }

    /**
     * Insertion-ordered, so adapters are notified in registration order; registering the same
     * adapter twice keeps one entry.
     */
    private val mStatusChangeAdapters : MutableSet<OnVideoStatusChangeAdapter> = LinkedHashSet()

    /**
     * The previous view is detached from its controller, released and removed from its parent
     * first, so one player exists at a time. The new view gets no controller, and its ratio is
     * applied only at the next show or video type change.
     */
    fun initMuduVideoView(context: Context) {
        muduVideoView?.let {
            it.setMediaController(null)
            it.release()
            (it.parent as? ViewGroup)?.removeView(it)
            muduVideoView = null
            mMediaController = null
        }
        muduVideoView = MuduVideoView(context).apply {
            setOnPreparedListener(this@VideoViewManager)
            setOnErrorListener(this@VideoViewManager)
            setOnCompletionListener(this@VideoViewManager)
            setOnInfoListener(this@VideoViewManager)
            setOnSeekCompleteListener(this@VideoViewManager)
        }
    }

    fun registerMediaController(controller: IMediaController){
        mMediaController = controller
        muduVideoView?.setMediaController(controller)
    }

    fun unregisterMediaController(){
        mMediaController = null
        muduVideoView?.setMediaController(null)
    }

    fun registerVideoStatusChangeAdapter(adapter: OnVideoStatusChangeAdapter) {
        Logger.debug(TAG, "registerVideoStatusChangeAdapter, adapter=$adapter")
        mStatusChangeAdapters.add(adapter)
    }

    fun unregisterVideoStatusChangeAdapter(adapter: OnVideoStatusChangeAdapter) {
        Logger.debug(TAG, "unregisterVideoStatusChangeAdapter, adapter=$adapter")
        mStatusChangeAdapters.remove(adapter)
    }

    /**
     * Does nothing until initMuduVideoView has run; otherwise playback starts at once.
     */
    fun configVideoParams(playerAddress: String) {
        Logger.debug(TAG, "configVideoParams, playerAddress=$playerAddress")
        muduVideoView?.let {
            it.setUrlWithReferHeader(playerAddress)
            it.setPTSInterval(500)
            it.start()
        }
    }

    /**
     * The window state is applied before the parent check, so a repeat call with the same parent
     * still re-applies ratio and radius but does not re-add the view.
     */
    fun show(parent: ViewGroup, currentWindow: Int){
        Logger.debug(TAG, "show, parent=$parent, currentWindow=$currentWindow")
        this.mCurrentWindow = currentWindow
        val oldParent = muduVideoView?.parent as? ViewGroup
        if(oldParent == parent) return
        muduVideoView?.let { videoView ->
            oldParent?.removeView(videoView)
            parent.addView(videoView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /**
     * Window state and video type survive a reset; adapters are cleared and must register again.
     */
    fun reset(){
        (muduVideoView?.parent as? ViewGroup)?.removeView(muduVideoView)
        muduVideoView?.release()
        muduVideoView = null
        mMediaController = null
        mStatusChangeAdapters.clear()
    }

    /**
     * reset videoType when mode(land/port) changed
     */
    fun resetTypeWhenModeChanged(){
        mVideoType = VIDEO_TYPE_PORTRAIT
        Logger.debug(TAG, "resetTypeWhenModeChanged, videoType=VIDEO_TYPE_PORTRAIT")
    }

     fun resumeOrPause(resume: Boolean) {
         if(resume) {
             muduVideoView?.resume()
         } else {
             muduVideoView?.pause()
         }
    }

    override fun onCompletion(mp: IMediaPlayer?) {
        super.onCompletion(mp)
        mStatusChangeAdapters.forEach {
            it.onCompletion(mp)
        }
    }

    /**
     * Adapters hear errors before the base handling, whose result is returned; onCompletion and
     * onSeekComplete run the base handling first.
     */
    override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mStatusChangeAdapters.forEach {
            it.onError(mp, what, extra)
        }
        return super.onError(mp, what, extra)
    }

    override fun onInfo(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
        mStatusChangeAdapters.forEach {
            it.onInfo(mp, what, extra)
        }
        // video rendering started
        if(what == 3) {
            // Null sizes count as 0, so only a strictly wider frame is landscape: 1920 by 1080 is
            // landscape, while 720 by 1280 or a square frame is portrait. The assignment
            // re-applies the ratio before adapters hear of the size change.
            mVideoType = if((mp?.videoWidth ?: 0) > (mp?.videoHeight ?:  0)) VIDEO_TYPE_LANDSCAPE else VIDEO_TYPE_PORTRAIT
            // notify everyone when video is ready to play
            mStatusChangeAdapters.forEach {
                it.onVideoSizeChanged()
            }
        }
        return super.onInfo(mp, what, extra)
    }

    override fun onSeekComplete(mp: IMediaPlayer?) {
        super.onSeekComplete(mp)
        mStatusChangeAdapters.forEach {
            it.onSeekComplete(mp)
        }
    }

    /**
     * Unlike the other callbacks, the base onPrepared is not called; only the adapters are
     * notified.
     */
    override fun onPrepared(mp: IMediaPlayer?) {
        mStatusChangeAdapters.forEach {
            it.onPrepared(mp)
        }
    }
}
