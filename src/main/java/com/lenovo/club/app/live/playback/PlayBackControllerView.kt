/*
 * Drives a playback control bar for a MuduVideoView: a play/pause button, a 0 to 100 seek bar, and
 * current and total time labels. setMediaPlayer binds the player. The owner then reports onStart,
 * onPrepared, onCompletion and onError, which reset the labels, start or stop a self-reposting
 * progress task and refresh the button icon. The task reads position and duration from the player
 * once per second while mPostProgress is set, and mHadSeekTouch blocks its writes while the user
 * drags the bar. The IMediaController show, hide and anchor hooks do nothing, and isShowing always
 * returns true.
 */
package com.lenovo.club.app.live.playback

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.MediaController
import android.widget.SeekBar
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.WidgetPlayBackControllerViewBinding
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.StringUtils
import com.ixtavik.yaguplayer.video.widget.media.IMediaController
import com.ixtavik.yaguplayer.video.widget.media.MuduVideoView
import java.math.BigDecimal

class PlayBackControllerView : FrameLayout, IMediaController, View.OnTouchListener {
    private val TAG = "PlayBackControllerView"
    private lateinit var binding: WidgetPlayBackControllerViewBinding
    private var muDuVideoView: MuduVideoView? = null
    /**
     * True between the start and stop of a seek-bar drag; while it is set, timer ticks leave the
     * bar and labels alone.
     */
    private var mHadSeekTouch = false
    /**
     * The progress task reposts itself only while this is true, so clearing it ends the chain
     * after the current tick.
     */
    private var mPostProgress = false
    private lateinit var progressTask: Runnable

    constructor(context: Context) : super(context) {
        binding = WidgetPlayBackControllerViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initControllerTool()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = WidgetPlayBackControllerViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initControllerTool()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = WidgetPlayBackControllerViewBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
        initControllerTool()
    }

    private fun initControllerTool(){
        progressTask= Runnable {
            // With no player bound, the task returns before the repost check, so the chain ends
            // until startProgressTimer runs again.
            val videoView = muDuVideoView?:return@Runnable
            // Labels update only while playing or paused; in any other state the tick just
            // reschedules.
            if (!videoView.isPlaying) {
                if (videoView.isPaused) {
                    setTextAndProgress()
                }
            } else {
                setTextAndProgress()
            }
            if (mPostProgress) {
                postDelayed(progressTask, 1000)
            }
        }
    }

    private fun initView() {
        binding.playBackIvStart.setOnClickListener {
            val videoView = muDuVideoView
            videoView?.let {
                // A press in the error state retries with start instead of toggling.
                if (videoView.isError) {
                    videoView.start()
                    updateStartPlay()
                    return@setOnClickListener
                }
                if (videoView.isPlaying) {
                    videoView.pause()
                } else {
                    videoView.start()
                }
                updateStartPlay()
            }
        }
        binding.playBackProgress.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    // Maps the 0-100 bar value to milliseconds for the label only: progress 25
                    // with a 200000 ms duration gives 0.25 * 200000 = 50000. Dividing an integer
                    // by 100 always gives a terminating decimal, so this division without a scale
                    // does not throw.
                    var newposition = BigDecimal(progress).divide(BigDecimal(100)).multiply(
                        BigDecimal(getDuration())).toInt()
                    binding.playBackTvCurrent.text = StringUtils.stringForTime(newposition.toLong())
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                mHadSeekTouch = true
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                val muDuVideoView = muDuVideoView
                if (muDuVideoView != null) {
                    try {
                        var progress:Int=0
                        // A null seek bar leaves progress at 0, which seeks to the start.
                        if(seekBar!=null){
                            progress=seekBar.progress
                        }
                        var newposition = BigDecimal(progress)
                            .divide(BigDecimal(100))
                            .multiply(BigDecimal(getDuration())).toInt()
                        muDuVideoView.seekTo(newposition)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Logger.debug(TAG, "onStopTrackingTouch-=>Exception=" + e.message)
                    }
                }
                // Cleared after the seek attempt, even when it failed, so timer updates resume.
                mHadSeekTouch = false
            }
        })
        // The touch listener stops and restarts the progress timer around drags (see onTouch).
        binding.playBackProgress.setOnTouchListener(this)
    }

    override fun setMediaPlayer(player: MediaController.MediaPlayerControl?) {
        // The cast requires a MuduVideoView; any other type, or null, throws here.
        muDuVideoView = player as MuduVideoView
        updateStartPlay()
    }

    override fun setAnchorView(view: View?) {

    }

    override fun show() {

    }

    override fun show(timeout: Int) {
    }

    override fun hide() {

    }

    override fun isShowing(): Boolean {
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        cancelProgressTimer()
    }

    fun updateStartPlay() {
        // Icon choice: video_play_normal while playing, video_pause_normal otherwise.
        val videoView: MuduVideoView = muDuVideoView ?: return
        Logger.debug(TAG, "updateStartPlay=>muDuVideoView.isPlaying=" + videoView.isPlaying)
        if (videoView.isPlaying) {
            binding.playBackIvStart.setImageResource(R.drawable.video_play_normal)
        } else {
            binding.playBackIvStart.setImageResource(R.drawable.video_pause_normal)
        }
    }

    fun onStart() {
        resetProgressAndTime()
    }

    fun onPrepared() {
        // Resets first so the previous video's values are not shown before the first tick 300 ms
        // later.
        resetProgressAndTime()
        startProgressTimer()
        updateStartPlay()
    }
    fun onCompletion(){
        updateStartPlay()
        cancelProgressTimer()
        // Forces the bar to 100 and copies the total into the current label, because the cancelled
        // timer makes no final update.
        binding.playBackProgress.progress=100
        binding.playBackTvCurrent.text=binding.playBackTvTotal.text
    }
    fun onError(){
        updateStartPlay()
    }

    private fun startProgressTimer() {
        // Cancelling first keeps a single pending task; the first tick comes after 300 ms and
        // later ones every 1000 ms.
        cancelProgressTimer()
        mPostProgress = true
        postDelayed(progressTask, 300)
    }

    private fun cancelProgressTimer() {
        mPostProgress = false
        removeCallbacks(progressTask)
    }

    /* 设置时间戳或者进度条 */
    private fun setTextAndProgress() {
        var currentPositionWhenPlaying = this.getCurrentPositionWhenPlaying()
        Logger.debug(
            TAG,
            "setTextAndProgress=>currentPositionWhenPlaying=" + getCurrentPositionWhenPlaying()
        )
        var duration=getDuration()
        // Percent of the duration, rounded half up: 50000 of 200000 ms gives 25. A zero duration
        // is replaced by 1 only to avoid dividing by zero.
        val progress:Int= BigDecimal(currentPositionWhenPlaying)
            .multiply(BigDecimal(100))
            .divide(BigDecimal(if (duration == 0) 1 else duration),0, BigDecimal.ROUND_HALF_UP)
            .toInt()

        setProgressAndTime(
            progress,
            currentPositionWhenPlaying,
            duration
        )
    }

    private fun setProgressAndTime(progress: Int,current: Int, total: Int) {
        if (mHadSeekTouch) return
        // A zero progress or position is skipped rather than written, so the bar and current label
        // keep their last values; only resetProgressAndTime sets them to 0.
        if (progress!=0) binding.playBackProgress.progress=progress
        binding.playBackTvTotal.text = StringUtils.stringForTime(total.toLong())
        if (current > 0) binding.playBackTvCurrent.text = StringUtils.stringForTime(current.toLong())
    }

    private fun resetProgressAndTime() {
        binding.playBackProgress.progress=0
        binding.playBackTvCurrent.text = StringUtils.stringForTime(0L)
        binding.playBackTvTotal.text = StringUtils.stringForTime(0L)
    }

    private fun getCurrentPositionWhenPlaying(): Int {
        var position = 0
        val muDuVideoView = muDuVideoView
        if (muDuVideoView != null) {
            // The position is read only while playing or paused; otherwise, and when the read
            // throws, 0 is returned.
            if (muDuVideoView.isPlaying || muDuVideoView.isPaused) {
                try {
                    position = muDuVideoView.currentPosition
                } catch (e: Exception) {
                    e.printStackTrace()
                    Logger.debug(TAG, "currentPositionWhenPlaying-=>Exception=" + e.message)
                }
            }
        }
        return position
    }

    /**
     * Returns 0 when no player is bound or the read throws.
     */
    private fun getDuration(): Int {
        var duration = 0
        val muDuVideoView = muDuVideoView
        if (muDuVideoView != null) {
            try {
                duration = muDuVideoView.duration
            } catch (e: Exception) {
                e.printStackTrace()
                Logger.debug(TAG, "duration-=>Exception=" + e.message)
            }
        }
        return duration
    }

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        if (v != null &&v.id == R.id.play_back_progress) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    cancelProgressTimer()
                }
                MotionEvent.ACTION_MOVE -> {
                    cancelProgressTimer()
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    startProgressTimer()
                }
            }
        }
        // Returning false leaves the event to the seek bar, so dragging still works. This listener
        // only stops the timer on down or move and restarts it on up or cancel.
        return false
    }
}
