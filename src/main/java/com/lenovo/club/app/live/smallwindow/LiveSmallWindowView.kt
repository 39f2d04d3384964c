/*
 * Hosts the shared video view from VideoViewManager and switches between the living and abnormal
 * groups as player callbacks arrive. show places the window in a container, firstShow takes over
 * the video and starts listening, and reset undoes both. Touches split into a drag, which moves
 * the window by translation, or a tap, which runs the click block. The cancel button and close
 * both run the close block.
 */
package com.lenovo.club.app.live.smallwindow

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import com.lenovo.club.app.R
import com.lenovo.club.app.databinding.ViewLiveSmallWindowBinding
import com.lenovo.club.app.live.OnVideoStatusChangeAdapter
import com.lenovo.club.app.live.VideoViewManager
import com.lenovo.club.app.widget.small_window.IWindow
import com.lenovo.club.app.widget.small_window.WindowType
import play.club.clubtag.utils.ImageLoaderUtils
import tv.danmaku.ijk.media.muduplayer.IMediaPlayer
import kotlin.math.abs

/**
 * The floating window that keeps a live room playing over other pages: it holds the shared
 * video view, can be dragged, opens the room on a tap and closes with the cancel button. When the
 * stream fails or ends it shows the room's cover and avatar with a message instead.
 */
class LiveSmallWindowView(context: Context) : FrameLayout(context), IWindow {

    private val mBinding: ViewLiveSmallWindowBinding =
        ViewLiveSmallWindowBinding.inflate(LayoutInflater.from(context), this)
    private var mCloseBlock: (() -> Unit)? = null
    private var mClickBlock: (() -> Unit)? = null
    /**
     * Distance in pixels a finger must move before a gesture counts as a drag.
     */
    private val mTouchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var mDownX = 0f
    private var mDownY = 0f
    /**
     * Translation at touch-down; each move adds the finger's offset to it, so the window continues
     * from where it was.
     */
    private var mStartTranslationX = 0f
    private var mStartTranslationY = 0f
    private var mDragging = false

    private val mStatusAdapter = object : OnVideoStatusChangeAdapter() {
        override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
            // A playback error hides the living group and shows the cutoff message over the cover.
            showAbnormal(R.string.live_status_cutoff)
            return false
        }

        override fun onCompletion(mp: IMediaPlayer?) {
            showAbnormal(R.string.live_status_over)
        }

        override fun onVideoSizeChanged() {
            // Rendering began, so any earlier error or end message is cleared.
            showLiving()
        }
    }

    init {
        mBinding.ivCancel.setOnClickListener { mCloseBlock?.invoke() }
        // The window starts in the living state, with the abnormal group hidden until an error or
        // completion.
        showLiving()
    }

    fun setOnClickListener(closeBlock: () -> Unit, clickBlock: () -> Unit) {
        mCloseBlock = closeBlock
        mClickBlock = clickBlock
    }

    fun setVideoInfo(flowImgUrl: String?, avatar: String?) {
        ImageLoaderUtils.displayLocalImage(flowImgUrl ?: "", mBinding.ivBgBlur, R.drawable.color_img_default)
        ImageLoaderUtils.displayLocalImage(avatar ?: "", mBinding.ivAvatar, R.drawable.color_img_default)
    }

    /**
     * Puts the window into container: at the bottom end the first time (defaultLps), where it was
     * dragged to afterwards.
     */
    fun show(container: FrameLayout, defaultLps: Boolean) {
        val width = resources.getDimensionPixelSize(R.dimen.space_110)
        val height = resources.getDimensionPixelSize(R.dimen.space_195)
        // The params always anchor the window at the bottom end with the same margins. A dragged
        // position lives only in translation, so the window comes back where it was dragged unless
        // defaultLps clears it.
        val lp = LayoutParams(width, height, Gravity.BOTTOM or Gravity.END).apply {
            rightMargin = resources.getDimensionPixelSize(R.dimen.space_12)
            bottomMargin = resources.getDimensionPixelSize(R.dimen.space_107)
        }
        if (defaultLps) {
            translationX = 0f
            translationY = 0f
        }
        // addView throws IllegalStateException if this view still has a parent, so the window must
        // be out of any previous container first.
        container.addView(this, lp)
    }

    /**
     * Moves the shared video view into the window and starts listening to its state.
     */
    fun firstShow() {
        // The shared video view goes into muduVideoView in small-window state, and the adapter is
        // registered so that errors, completion and size changes reach this window.
        VideoViewManager.getInstance().show(mBinding.muduVideoView, VideoViewManager.STATE_SMALL_WINDOW)
        VideoViewManager.getInstance().registerVideoStatusChangeAdapter(mStatusAdapter)
    }

    fun reset() {
        // Unregistering first stops callbacks from changing the state once the video view is
        // removed. The drag offset and the living group are then reset for the next show.
        VideoViewManager.getInstance().unregisterVideoStatusChangeAdapter(mStatusAdapter)
        mBinding.muduVideoView.removeAllViews()
        translationX = 0f
        translationY = 0f
        showLiving()
    }

    private fun showLiving() {
        mBinding.groupLiving.visibility = View.VISIBLE
        mBinding.groupAbnormal.visibility = View.GONE
    }

    private fun showAbnormal(msgResId: Int) {
        mBinding.tvMsg.setText(msgResId)
        mBinding.groupLiving.visibility = View.GONE
        mBinding.groupAbnormal.visibility = View.VISIBLE
    }

    /**
     * Down events and small moves pass through to children, so the cancel button still gets its
     * click. Once a move passes the slop, returning true takes the rest of the gesture into
     * onTouchEvent.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> startDrag(ev)
            MotionEvent.ACTION_MOVE -> if (isDragMove(ev)) mDragging = true
        }
        return mDragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Reached when no child took the down event. The same event may already have gone
            // through startDrag in onInterceptTouchEvent, which sets the same values again.
            MotionEvent.ACTION_DOWN -> startDrag(event)
            MotionEvent.ACTION_MOVE -> {
                if (mDragging || isDragMove(event)) {
                    mDragging = true
                    // For example, with a down at rawX 500 and translationX -40, a move to 430
                    // gives -40 + 430 - 500 = -110.
                    translationX = mStartTranslationX + event.rawX - mDownX
                    translationY = mStartTranslationY + event.rawY - mDownY
                }
            }
            MotionEvent.ACTION_UP -> {
                // A gesture that never passed the slop counts as a tap and runs the click block.
                if (!mDragging) mClickBlock?.invoke()
                mDragging = false
            }
            MotionEvent.ACTION_CANCEL -> mDragging = false
        }
        // Consuming every event keeps the rest of this gesture coming here.
        return true
    }

    private fun startDrag(event: MotionEvent) {
        mDownX = event.rawX
        mDownY = event.rawY
        mStartTranslationX = translationX
        mStartTranslationY = translationY
        mDragging = false
    }

    /**
     * Either axis past the slop is enough; for example, with a slop of 8, dx 3 and dy 9 is a drag.
     */
    private fun isDragMove(event: MotionEvent): Boolean =
        abs(event.rawX - mDownX) > mTouchSlop || abs(event.rawY - mDownY) > mTouchSlop

    override fun getWindowType(): Int = WindowType.TYPE_LIVE_STREAM

    override fun getExcludeWindowTypes(): List<Int>? = listOf(WindowType.TYPE_AI_CALL, WindowType.TYPE_VIDEO_CALL)

    /**
     * Another floating window took the screen: the live window closes as with its cancel button.
     */
    override fun close() {
        // Runs the same block as the cancel button; nothing happens if setOnClickListener was
        // never called.
        mCloseBlock?.invoke()
    }
}
