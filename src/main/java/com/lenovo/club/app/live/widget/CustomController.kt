/*
 * Implements an on-video control overlay for a MuduVideoView: a bottom bar with a play/pause
 * button, a SeekBar and current/total time labels, plus full-surface swipe gestures. Touches
 * arrive through onTouch, which pauses or restarts the auto-hide and progress-polling runnables. A
 * drag on the controller itself is classified as seek, volume or brightness, and on release any
 * seek is applied and the floating feedback dialogs are dismissed. Two self-rescheduling Runnables
 * posted on this view carry the shared state: progressTask refreshes the bar and labels, and
 * dismissControlTask hides the bar, each guarded by its own boolean flag. setMediaPlayer must be
 * called before playback queries, seeking or auto-hide can take effect.
 */
package com.lenovo.club.app.live.widget

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.media.AudioManager
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView

import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.VideoLayoutNormalBinding
import com.lenovo.club.app.util.StringUtils
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.dp2px
import com.lenovo.club.app.util.isScreenPortrait
import com.ixtavik.yaguplayer.video.widget.media.IMediaController
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

/**
 * Acts as its own touch, click and SeekBar listener, so every callback below shares the fields
 * declared here.
 */
class CustomController : FrameLayout, IMediaController, View.OnTouchListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private val TAG = "CustomController"
    /**
     * Inflated and attached to this view while the property initializer runs, which is before the
     * init block calls initView, which reads it.
     */
    private var binding = VideoLayoutNormalBinding.inflate(LayoutInflater.from(context),this,true)
    private var mPlayer: MuduVideoView? = null
    /**
     * Auto-hide delay in milliseconds, used by show() and as the repeat interval of
     * dismissControlTask.
     */
    private val mDismissControlTime = 2500
    private var mShowing = false
    private var mDownX = 0f
    private var mDownY = 0f
    private var mMoveY = 0f
    private var mChangeVolume = false
    private var mChangePosition = false
    private var mBrightness = false
    private var mProgressDialog: Dialog? = null
    private var mVolumeDialog: Dialog? = null
    private var mBrightnessDialog: Dialog? = null
    private var mDialogProgressBar: ProgressBar? = null
    private var mDialogSeekTime: TextView? = null
    private var mDialogTotalTime: TextView? = null
    private var mSeekTimePosition = 0
    /**
     * Playback position captured when a horizontal drag is recognised; the seek target is measured
     * from it.
     */
    private var mDownPosition = 0
    /**
     * Music stream volume captured when a vertical volume drag is recognised; the new volume is an
     * offset from it.
     */
    private var mGestureDownVolume = 0
    /**
     * Pixel distance a drag must exceed on either axis before it is classified; brightness also
     * uses it as its step size.
     */
    private var mThreshold = 80
    /**
     * Last window brightness read in onBrightnessSlide, after the zero and low-value adjustments.
     */
    private var mBrightnessData = -1f
    private var mDialogVolumeProgressBar: ProgressBar? = null
    /**
     * Margin in pixels, set to 50 dp in initView; drags starting within it of the right edge do
     * not seek, and within it of the bottom edge do not change volume or brightness.
     */
    private var mSeekEndOffset = 0
    private var mAudioManager: AudioManager? = null
    /**
     * Set on ACTION_DOWN and cleared once the brightness-or-volume choice is made, so that choice
     * happens at most once per gesture.
     */
    private var mFirstTouch = false
    private var mBrightnessDialogTv: TextView? = null
    /**
     * Loop flags for progressTask and dismissControlTask; each task reposts itself only while its
     * flag is true.
     */
    private var mPostProgress = false
    private var mPostDismiss = false
    private var mHadSeekTouch = false//手指是否触控到了seekbar
    private var mSeekRatio = 1f //视频进度调整的比例

    init {
        initView()
    }

    /**
     * Used only to detect a confirmed single tap; it is fed every event that reaches the
     * controller itself in onTouch.
     */
    private val gestureDetector = GestureDetector(context.applicationContext,object : GestureDetector.SimpleOnGestureListener(){
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            //防止正在滑动的时候触发
            if (!mChangePosition && !mChangeVolume && !mBrightness && mPlayer != null && mPlayer!!.isInPlaybackState){
                // A tap toggles the bottom bar, but only while the player is in a playback state
                // and no drag mode is active.
                if (mShowing){
                    hideAllWidget()
                }else{
                    showAllWidget()
                }
            }
            return super.onSingleTapConfirmed(e)
        }
    })

    constructor(context: Context): super(context){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet):super(context,attrs){
        initView()
    }

    constructor(context: Context, attrs: AttributeSet,defStyleAttr : Int):super(context,attrs,defStyleAttr){
        initView()
    }

    private fun initView(){
        binding.playBackIvStart.setOnTouchListener(this)
        binding.playBackIvStart.setOnClickListener(this)
        binding.playBackProgress.setOnTouchListener(this)
        binding.playBackProgress.setOnSeekBarChangeListener(this)
        // The controller listens to its own clicks and touches, so taps and swipes anywhere on the
        // overlay reach onTouch.
        setOnClickListener(this)
        setOnTouchListener(this)
        mSeekEndOffset = 50f.dp2px()
        // Read and written by the volume gesture on STREAM_MUSIC.
        mAudioManager = context.applicationContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }

    /**
     * Picks the button image from whether the player is playing; called after every action that
     * can change that state.
     */
    private fun updateStartPlay() {
        if (mPlayer == null) return
        if (mPlayer!!.isPlaying){
            binding.playBackIvStart.setImageResource(R.drawable.video_play_normal)
        }else{
            binding.playBackIvStart.setImageResource(R.drawable.video_pause_normal)
        }
    }


    /**
     * Only hides the bar; the timers keep running.
     */
    override fun hide() {
        hideAllWidget()
    }

    override fun isShowing(): Boolean {
        return mShowing
    }


    override fun setAnchorView(view: View) {

    }

    override fun setEnabled(enabled: Boolean) {

    }

    /**
     * The player must be a MuduVideoView, otherwise the cast throws ClassCastException; it is kept
     * for every later state query and seek.
     */
    override fun setMediaPlayer(player: MediaController.MediaPlayerControl) {
        mPlayer = player as MuduVideoView
        updateStartPlay()
    }

    /**
     * Shows the bar and restarts the auto-hide countdown of mDismissControlTime milliseconds.
     */
    override fun show(timeout: Int) {
        showAllWidget()
        //开始计时
        startDismissControlViewTimer()
    }

    override fun show() {
        show(mDismissControlTime)
    }

    override fun onClick(v: View) {
        // Only the play button acts here; clicks on the controller itself go straight to the
        // analytics call.
        if (v.id == R.id.play_back_iv_start){
            if (mPlayer == null) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            if (mPlayer!!.isError){//出错时重新播放
                mPlayer!!.start()
                updateStartPlay()
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            // Toggles playback, then refreshes the icon to the new state.
            if (mPlayer!!.isPlaying){
                mPlayer!!.pause()
            }else{
                mPlayer!!.start()
            }
            updateStartPlay()
        }
        // Every path reports the click to the Sensors Data SDK, including the early returns above.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    /**
     * Returning false at the end lets each view's own touch handling still run, so the SeekBar
     * still drags and the click listeners still fire; this method only adjusts timers and tracks
     * gestures.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        println(TAG+"view="+v+"event="+event.action)
        when {
            v.id == binding.playBackProgress.id -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        // While the finger is on the SeekBar, auto-hide and progress polling
                        // pause. Both restart on ACTION_UP or ACTION_CANCEL.
                        cancelDismissControlViewTimer()
                        //重置进度条更新消息
                        cancelProgressTimer()
                    }
                    // Polling and the auto-hide countdown resume when the finger leaves the bar.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        startProgressTimer()
                        startDismissControlViewTimer()
                    }
                    // Polling stays off during the drag so it cannot overwrite the thumb position.
                    MotionEvent.ACTION_MOVE-> {
                        cancelProgressTimer()
                    }
                }
            }
            // Holding the play button keeps the bar visible; releasing it restarts the countdown.
            v.id == R.id.play_back_iv_start -> {
                when(event.action){
                    MotionEvent.ACTION_DOWN -> {
                        cancelDismissControlViewTimer()
                    }
                    MotionEvent.ACTION_UP ->{
                        startDismissControlViewTimer()
                    }
                }
            }
        }
        //是控制器本身
        if (v is CustomController){
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchControllerDown(x, y)
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaX = x - mDownX
                    val deltaY = y - mDownY
                    val absDeltaX = Math.abs(deltaX)
                    val absDeltaY = Math.abs(deltaY)
                    //左右调整进度,右侧上下调整音量,左侧上下调整亮度
                    if (!mChangePosition && !mChangeVolume && !mBrightness) {
                        // Classification runs only until a mode flag is set; afterwards each move
                        // goes straight to touchControllerMove.
                        touchControllerMoveFullLogic(absDeltaX, absDeltaY)
                    }
                    // Called on every move; it does nothing until one of the three mode flags is
                    // set.
                    touchControllerMove(deltaX, deltaY, y)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    // Release restarts auto-hide, applies any pending seek, then resumes polling
                    // that classification may have cancelled.
                    startDismissControlViewTimer()
                    touchControllerUp()
                    startProgressTimer()
                }
            }

            // Fed after the manual handling so single taps are still detected alongside drags.
            gestureDetector.onTouchEvent(event)
        }
        return false
    }

    /**
     * Starts a new gesture: stores the touch origin and clears every mode flag so later moves
     * reclassify.
     */
    private fun touchControllerDown(x: Float, y: Float) {
        mDownX = x
        mDownY = y
        mMoveY = 0f
        mChangeVolume = false
        mChangePosition = false
        mBrightness = false
        mFirstTouch = true
    }

    private fun touchControllerMoveFullLogic(absDeltaX: Float, absDeltaY: Float) {
        // screenWidth comes from getScreenHeight when not in portrait and from getScreenWidth in
        // portrait; it is used to split off the left half for brightness.
        val screenWidth = if (!resources.isScreenPortrait()) TDevice.getScreenHeight(context) else TDevice.getScreenWidth(context)
        if (absDeltaX > mThreshold || absDeltaY > mThreshold) {
           // Once a drag passes the threshold, polling stops so it cannot overwrite the preview.
           cancelProgressTimer()
            // Horizontal wins whenever it reaches the threshold: deltas of 90 and 120 pick
            // seeking, while 40 and 120 go to the vertical branch.
            if (absDeltaX >= mThreshold) {
                // 非播放或暂停状态下不响应进度拖动事件
                if (mPlayer != null && !mPlayer!!.isPlaying && !mPlayer!!.isPaused) return
                //横向移动,如果已经过了seek的位置则不让移动
                if (Math.abs(TDevice.getScreenWidth(context) - mDownX) > mSeekEndOffset) {
                    // The start position is taken once here; later moves seek relative to it.
                    mChangePosition = true
                    mDownPosition = getCurrentPositionWhenPlaying()
                }
            } else {
                // Distance of the touch origin from the bottom edge; drags starting within
                // mSeekEndOffset of it set no vertical mode.
                val tmpDownY = TDevice.getScreenHeight(context) - mDownY
                val notSeekEnd = Math.abs(tmpDownY) > mSeekEndOffset
                if (mFirstTouch) {//重复点击不改变
                    // Left half adjusts brightness and right half volume; with screenWidth 1080, a
                    // press at x 400 chooses brightness.
                    mBrightness = mDownX < screenWidth * 0.5f && notSeekEnd
                    mFirstTouch = false
                }
                if (!mBrightness) {
                    // Volume mode applies unless brightness took the gesture; the current music
                    // volume becomes the base for later offsets.
                    mChangeVolume = notSeekEnd
                    mGestureDownVolume = mAudioManager!!.getStreamVolume(AudioManager.STREAM_MUSIC)
                }
            }
        }
    }

    private fun touchControllerMove(deltaX: Float, deltaY: Float, y: Float) {
        val screenWidth = TDevice.getScreenWidth(context)
        val screenHeight = TDevice.getScreenHeight(context)
        // width takes screenHeight and height takes screenWidth when not in portrait; they scale
        // the drag distances below.
        val width = if (!resources.isScreenPortrait()) screenHeight else screenWidth
        val height = if (resources.isScreenPortrait()) screenHeight else screenWidth
        if (mChangePosition) {
            val duration = getDuration()
            var totalTimeDuration = duration
            // Maps the horizontal drag onto the timeline, so a drag across the full width moves by
            // the whole duration divided by mSeekRatio. For example, with a 600000 ms video, width
            // 1080 and deltaX 540, the target is mDownPosition + 300000. The target is clamped
            // to the range from 0 to the total duration.
            mSeekTimePosition = (mDownPosition + totalTimeDuration * deltaX / width / mSeekRatio).toInt() // deltaX / width 滑动比例  totalTimeDuration * deltaX / width / mSeekRatio滑动距离对应的时间  mDownPosition+滑动距离=要定位到的时间
            if (mSeekTimePosition > totalTimeDuration) mSeekTimePosition = totalTimeDuration
            if (mSeekTimePosition < 0) mSeekTimePosition = 0
            val seekTime = StringUtils.stringForTime(mSeekTimePosition.toLong())
            val totalTime = StringUtils.stringForTime(totalTimeDuration.toLong())
            showProgressDialog(deltaX, seekTime, mSeekTimePosition, totalTime, totalTimeDuration)
            // The bar stays hidden while the floating preview dialog is shown.
            hideAllWidget()
        } else if (mChangeVolume) {
            // Upward drags give a negative deltaY, so the sign is flipped to make up mean louder.
            val deltaYTemp = -deltaY
            val maxVolume = mAudioManager!!.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
            val videoTimes = 3
            // Three times the height spans the full range: with maxVolume 15, height 1920 and an
            // upward drag of 640 px, the volume rises by 15 * 640 * 3 / 1920 = 15 steps from
            // mGestureDownVolume.
            mAudioManager!!.setStreamVolume(AudioManager.STREAM_MUSIC, mGestureDownVolume + (maxVolume * deltaYTemp * videoTimes / height).toInt(), 0)
            // The start volume as a percent plus the same scaled drag; with start volume 5 of 15
            // and the drag above, that is 33 + 100 = 133 before the progress bar clamps it.
            showVolumeDialog(-deltaYTemp, (mGestureDownVolume * 100 / maxVolume + deltaYTemp * videoTimes * 100 / height).toInt())
            hideAllWidget()
        } else if (mBrightness) {
            // Brightness changes in steps: a change is applied only after deltaY passes the
            // threshold, then mDownY moves to y so the next step is measured from here.
            if (Math.abs(deltaY) > mThreshold) {
                // Upward is brighter; with height 1920, an upward step of 96 px adds 0.05.
                onBrightnessSlide(-deltaY / height)
                mDownY = y
            }
            hideAllWidget()
        }
    }


    /**
     * 滑动改变亮度
     */
    private fun onBrightnessSlide(percent: Float) {
        // The context must be an Activity or the cast throws; a current value at or below 0, such
        // as the platform's -1 meaning no override, is treated as 0.5 so the slide has a base.
        mBrightnessData = (context as Activity).window.attributes.screenBrightness
        if (mBrightnessData <= 0) {
            mBrightnessData = 0.5f
        } else if (mBrightnessData < 0.01f) {
            mBrightnessData = 0.01f
        }
        val lpa = (context as Activity).window.attributes
        // The result is clamped to the range 0.01 to 1; for example 0.5 plus 0.05 gives 0.55, and
        // the dialog shows 55%.
        lpa.screenBrightness = mBrightnessData + percent
        if (lpa.screenBrightness > 1.0f) {
            lpa.screenBrightness = 1.0f
        } else if (lpa.screenBrightness < 0.01f) {
            lpa.screenBrightness = 0.01f
        }
        showBrightnessDialog(lpa.screenBrightness)
        (context as Activity).window.attributes = lpa
    }

    /**
     *  抬起
     */
    private fun touchControllerUp() {
        // All three feedback dialogs are dismissed and released on every release, so each gesture
        // rebuilds them.
        dismissProgressDialog()
        dismissVolumeDialog()
        dismissBrightnessDialog()
        if (mChangePosition) {
            // Seeks only while playing or paused; the bar then shows the target as a percent, so
            // 300000 of 600000 ms gives 50.
            if (mPlayer == null || !mPlayer!!.isPlaying && !mPlayer!!.isPaused)
                return
            try {
                mPlayer!!.seekTo(mSeekTimePosition)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val duration = getDuration()
            val progress = mSeekTimePosition * 100 / if (duration == 0) 1 else duration
            binding.playBackProgress.progress = progress
            showAllWidget()
        }
    }

    /**
     * 显示滑动进度的图标
     */
    private fun showProgressDialog(deltaX: Float, seekTime: String, seekTimePosition: Int, totalTime: String, totalTimeDuration: Int) {
        // Built lazily on first use; the flags below make the dialog non-focusable and
        // non-touchable, so the ongoing drag keeps reaching this controller.
        if (mProgressDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.video_progress_dialog, null)
            if (localView.findViewById<View>(R.id.duration_progressbar) is ProgressBar) {
                mDialogProgressBar = localView.findViewById<View>(R.id.duration_progressbar) as ProgressBar
            }
            if (localView.findViewById<View>(R.id.tv_current) is TextView) {
                mDialogSeekTime = localView.findViewById<View>(R.id.tv_current) as TextView
            }
            if (localView.findViewById<View>(R.id.tv_duration) is TextView) {
                mDialogTotalTime = localView.findViewById<View>(R.id.tv_duration) as TextView
            }
            mProgressDialog = Dialog(context, R.style.video_style_dialog_progress)
            mProgressDialog!!.setContentView(localView)
            val window = mProgressDialog!!.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            // Sized to this view and placed at its on-screen location from getLocationOnScreen.
            window.setLayout(width, height)
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.TOP
            params.width = width
            params.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            params.x = location[0]
            params.y = location[1]
            window.attributes = params
        }
        if (!mProgressDialog!!.isShowing) {
            mProgressDialog!!.show()
        }
        if (mDialogSeekTime != null) mDialogSeekTime!!.text = seekTime
        if (mDialogTotalTime != null) mDialogTotalTime!!.text = " / $totalTime"
        // The guard keeps an unknown duration of 0 from causing a division by zero.
        if (totalTimeDuration > 0) {
            if (mDialogProgressBar != null) mDialogProgressBar!!.progress = seekTimePosition * 100 / totalTimeDuration
        }
    }

    /**
     * 音量调整
     */
    private fun showVolumeDialog(deltaY: Float, volumePercent: Int) {
        // Same lazy, non-touchable setup as the progress dialog, with gravity set to the top-start
        // corner.
        if (mVolumeDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.video_volume_dialog, null)
            if (localView.findViewById<View>(R.id.volume_progressbar) is ProgressBar) {
                mDialogVolumeProgressBar = localView.findViewById<View>(R.id.volume_progressbar) as ProgressBar
            }
            mVolumeDialog = Dialog(context, R.style.video_style_dialog_progress)
            mVolumeDialog!!.setContentView(localView)
            val window = mVolumeDialog!!.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.START or Gravity.TOP
            params.width = width
            params.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            params.x = location[0]
            params.y = location[1]
            window.attributes = params
        }
        if (!mVolumeDialog!!.isShowing) {
            mVolumeDialog!!.show()
        }
        if (mDialogVolumeProgressBar != null) mDialogVolumeProgressBar!!.progress = volumePercent
    }

    /**
     * 亮度
     */
    private fun showBrightnessDialog(percent: Float) {
        // Same pattern as the volume dialog, with gravity set to top-end; navigation is also
        // hidden in its window.
        if (mBrightnessDialog == null) {
            val localView = LayoutInflater.from(context).inflate(R.layout.video_brightness, null)
            if (localView.findViewById<View>(R.id.app_video_brightness) is TextView) {
                mBrightnessDialogTv = localView.findViewById<View>(R.id.app_video_brightness) as TextView
            }
            mBrightnessDialog = Dialog(context, R.style.video_style_dialog_progress)
            mBrightnessDialog!!.setContentView(localView)
            val window = mBrightnessDialog!!.window
            window!!.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)
            window.addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            val decorView = window.decorView
            val uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            decorView.systemUiVisibility = uiOptions
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val params: WindowManager.LayoutParams = window.attributes
            params.gravity = Gravity.END or Gravity.TOP
            params.width = width
            params.height = height
            val location = IntArray(2)
            getLocationOnScreen(location)
            params.x = location[0]
            params.y = location[1]
            window.attributes = params
        }
        if (!mBrightnessDialog!!.isShowing) {
            mBrightnessDialog!!.show()
        }
        // Shows the clamped brightness as a whole percent, so 0.55 becomes 55%.
        if (mBrightnessDialogTv != null) mBrightnessDialogTv!!.text = (percent * 100).toInt().toString() + "%"
    }

    /**
     * Setting the reference to null makes the next show call build a fresh dialog; the other two
     * dismiss methods do the same.
     */
    private fun dismissProgressDialog() {
      if (mProgressDialog != null) {
            mProgressDialog!!.dismiss()
            mProgressDialog = null
        }
    }

    private fun dismissVolumeDialog() {
        if (mVolumeDialog != null) {
            mVolumeDialog!!.dismiss()
            mVolumeDialog = null
        }
    }

    private fun dismissBrightnessDialog() {
        if (mBrightnessDialog != null) {
            mBrightnessDialog!!.dismiss()
            mBrightnessDialog = null
        }
    }

    /**
     * Clears the bar and both labels to zero.
     */
    fun onStart() {
        resetProgressAndTime()
    }

    /**
     * Resets the display, then starts polling, with the first update about 300 ms later.
     */
    fun onPrepared() {
        resetProgressAndTime()
        startProgressTimer()
    }

    /**
     * Stops polling, then pins the bar at 100 and copies the total label into the current label.
     */
    fun onCompletion() {
        updateStartPlay()
        cancelProgressTimer()
        binding.playBackProgress.progress = 100
        binding.playBackTvCurrent.text = binding.playBackTvTotal.text
    }

    fun onError() {
        updateStartPlay()
    }

    /**
     * 开始更新进度
     */
    private fun startProgressTimer() {
        // Cancelling first keeps at most one progressTask chain queued; the first tick comes after
        // 300 ms and later ones every 1000 ms.
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(progressTask, 300)
    }

    /**
     *停止更新进度
     */
    private fun cancelProgressTimer() {
        // Clearing the flag also stops a run that is already executing from reposting itself.
        mPostProgress = false
        removeCallbacks(progressTask)
    }

    /**
     * Updates only while playing or paused, but keeps rescheduling itself as long as mPostProgress
     * is true.
     */
    var progressTask: Runnable = object : Runnable {
        override fun run() {
            if (mPlayer != null) {
                if (mPlayer!!.isPlaying || mPlayer!!.isPaused) {
                    setTextAndProgress()
                }
            }
            if (mPostProgress) {
                postDelayed(this, 1000)
            }
        }
    }

    /**
     * 设置时间和进度的显示
     */
    private fun setTextAndProgress(){
        val position = getCurrentPositionWhenPlaying()
        val duration = getDuration()
        // Percent with a zero-duration guard: position 90000 of 600000 ms gives 15.
        setProgressAndTime(position * 100 / if (duration == 0) 1 else duration, position, duration)
    }

    private fun setProgressAndTime(progress: Int, currentTime: Int, totalTime: Int) {
        // Skipped while the finger holds the SeekBar, so polling does not move the thumb or the
        // time label during the drag.
        if (mHadSeekTouch) return
        // Zero progress and zero time are not written, so a value already on screen stays in
        // place.
        if (progress != 0) binding.playBackProgress.progress = progress
        binding.playBackTvTotal.text = StringUtils.stringForTime(totalTime.toLong())
        if (currentTime > 0) binding.playBackTvCurrent.text = StringUtils.stringForTime(currentTime.toLong())
    }

    private fun resetProgressAndTime() {
        binding.playBackProgress.progress = 0
       binding.playBackTvCurrent.text = StringUtils.stringForTime(0L)
        binding.playBackTvTotal.text = StringUtils.stringForTime(0L)
    }

    /**
     * 获取当前播放的位置
     */
    private fun getCurrentPositionWhenPlaying(): Int {
        var position = 0
        // Returns 0 unless playing or paused, and 0 if the player throws.
        if (mPlayer != null && (mPlayer!!.isPlaying || mPlayer!!.isPaused)) {
            try {
                position = mPlayer!!.currentPosition
            } catch (e: Exception) {
                e.printStackTrace()
                return position
            }
        }
        return position
    }

    /**
     * 获取总时长
     */
    private fun getDuration(): Int {
        // Returns 0 when no player is set or the call throws; callers guard their divisions
        // against it.
        var duration = 0
        if (mPlayer != null) {
            try {
                duration = mPlayer!!.duration
            } catch (e: Exception) {
                e.printStackTrace()
                return duration
            }
        }
        return duration
    }

    var dismissControlTask : Runnable = object : Runnable{
        override fun run() {
            // Hides the bar and repeats every mDismissControlTime while mPostDismiss is true;
            // while the player reports an error it neither hides nor reposts, so the bar stays
            // visible.
            if (mPlayer != null && !mPlayer!!.isError) {
                hideAllWidget()
                if (mPostDismiss) {
                    postDelayed(this, mDismissControlTime.toLong())
                }
            }
        }
    }

    private fun startDismissControlViewTimer(){
        // Without a player, neither timer method does anything.
        if (mPlayer == null)return
        //第一步先消除上一次的计时任务
        cancelDismissControlViewTimer()
        mPostDismiss = true
        postDelayed(dismissControlTask,mDismissControlTime.toLong())
    }

    private fun cancelDismissControlViewTimer(){
        if (mPlayer == null)return

        mPostDismiss = false
        removeCallbacks(dismissControlTask)

    }

    private fun hideAllWidget(){
        // INVISIBLE keeps the bar's space in the layout, so hiding does not reflow the view.
        setViewShowState(binding.playBackBottomView,View.INVISIBLE)
        mShowing = false
    }

    private fun showAllWidget(){
        setViewShowState(binding.playBackBottomView,View.VISIBLE)
        mShowing = true
        // Refreshes the icon, which may be out of date after the bar was hidden.
        updateStartPlay()
    }

    /**
     * 底层调用显示隐藏
     */
    private fun setViewShowState(view: View?,visibility: Int){
        view?.visibility = visibility
    }

    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
        // Only user drags update the label, previewing the target time; progress 25 of a 600000 ms
        // video shows 150000 ms.
        if (fromUser){
            //设置时间
            val duration = getDuration()
            val currentTime = progress * duration / 100
            binding.playBackTvCurrent.text = StringUtils.stringForTime(currentTime.toLong())
        }
    }

    /**
     * Blocks setProgressAndTime for the rest of the drag.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {
        mHadSeekTouch = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        if (mPlayer != null){
            try {
                // The seek target uses the same mapping as the label preview; failures are logged,
                // and the flag is cleared either way.
                val time = seekBar.progress * getDuration() / 100
                mPlayer!!.seekTo(time)
            }catch (e: Exception){
                e.printStackTrace()
            }
        }
        mHadSeekTouch = false
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar)
    }

    override fun onDetachedFromWindow() {
        // Removes both pending runnables so neither fires after the view leaves the window.
        super.onDetachedFromWindow()
        cancelProgressTimer()
        cancelDismissControlViewTimer()

    }
}
