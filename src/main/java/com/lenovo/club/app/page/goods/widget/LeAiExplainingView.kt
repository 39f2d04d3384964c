/*
 * Plays a product summary's voice track and keeps a SubtitleController in step with the
 * MediaPlayer position. setData stores the summary. startOrResetPlayback first tears down the
 * current player and, for a valid summary, prepares a new one asynchronously. Completion, a player
 * error and a setup failure all go through finishPlayback. finishPlayback may restart speech
 * recognition and then calls onPlaybackFinished. As a lifecycle observer, the view pauses with the
 * host and releases the player and subtitles when the host is destroyed.
 */
package com.lenovo.club.app.page.goods.widget

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.k2fsa.sherpa.onnx.SpeechRecognitionHelper
import com.lenovo.club.app.databinding.ViewLeAiExplainingBinding
import com.lenovo.club.app.page.mallweb.dialogweb.util.SubtitleController
import com.lenovo.club.app.service.goods.model.ProductSummary
import com.lenovo.club.app.service.utils.Logger
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * The goods page's spoken summary: plays the summary's voice with its subtitles, and reports the
 * close and expand clicks through onEvent. Follows the host's lifecycle (pause, destroy).
 */
class LeAiExplainingView : ConstraintLayout, DefaultLifecycleObserver {
    private val binding: ViewLeAiExplainingBinding
    private val subtitleController: SubtitleController

    private var productSummary: ProductSummary? = null
    private var player: MediaPlayer? = null
    /**
     * Set by every startOrResetPlayback and read in finishPlayback, so it applies to the playback
     * most recently started.
     */
    private var resumeRecognitionOnFinish = false

    private var onExecuteJs: ((String) -> Unit)? = null
    private var onPlaybackFinished: (() -> Unit)? = null
    private var onEvent: ((Event) -> Unit)? = null

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, set: AttributeSet?) : this(context, set, 0)
    constructor(context: Context, set: AttributeSet?, attrsDef: Int) : super(context, set, attrsDef) {
        binding = ViewLeAiExplainingBinding.inflate(LayoutInflater.from(context), this)
        subtitleController = SubtitleController(binding.vExplainingLyric)
        // Subtitles follow the live player position and read 0 while there is no player.
        subtitleController.setPositionProvider { player?.currentPosition?.toLong() ?: 0L }
        binding.ivExplainingClose.setOnClickListener {
            onEvent?.invoke(Event.CloseClicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        binding.ivExplainingExpand.setOnClickListener {
            onEvent?.invoke(Event.ExpandClicked)
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    fun setData(summary: ProductSummary?) {
        productSummary = summary
        // Laid out against the current width, which is 0 before the view is measured.
        // startOrResetPlayback sets the data again with the width at that time.
        subtitleController.setData(summary?.subtitles ?: emptyList(), width.toFloat(), 0f)
    }

    fun setOnExecuteJs(block: (String) -> Unit) {
        onExecuteJs = block
    }

    fun setOnPlaybackFinished(block: () -> Unit) {
        onPlaybackFinished = block
    }

    fun setOnEvent(block: (Event) -> Unit) {
        onEvent = block
    }

    fun showOrHide(show: Boolean) {
        visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Stops what plays now; with isSummary the summary's voice starts again from the beginning.
     * shouldSpeechRecognition: whether speech recognition resumes once that playback finishes.
     */
    fun startOrResetPlayback(isSummary: Boolean, shouldSpeechRecognition: Boolean) {
        // The old player is released with its listeners cleared, so its late completion cannot end
        // the playback that starts here.
        stopPlayer()
        subtitleController.onPlaybackStopped()
        resumeRecognitionOnFinish = shouldSpeechRecognition
        val summary = productSummary
        // Returns after stopping. With isSummary false, or no valid summary, this call only stops
        // playback, and neither recognition nor onPlaybackFinished is triggered.
        if (!isSummary || summary == null || !summary.checkSummaryData()) {
            return
        }
        subtitleController.setData(summary.subtitles ?: emptyList(), width.toFloat(), 0f)
        val mp = MediaPlayer()
        // Stored before preparing, so stopPlayer can release the player even while prepareAsync is
        // still pending.
        player = mp
        try {
            mp.setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build()
            )
            mp.setDataSource(summary.voice)
            // Playback and subtitles start only once asynchronous preparation completes.
            mp.setOnPreparedListener {
                it.start()
                subtitleController.onPlaybackStarted()
            }
            mp.setOnCompletionListener { finishPlayback() }
            mp.setOnErrorListener { _, what, extra ->
                Logger.debug(TAG, "play error $what $extra")
                finishPlayback()
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener and finishPlayback runs once.
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            Logger.debug(TAG, "play failed: ${e.message}")
            finishPlayback()
        }
    }

    fun release() {
        stopPlayer()
        subtitleController.destroy()
    }

    override fun onPause(owner: LifecycleOwner) {
        // isPlaying is checked first because pausing a player that has not started is an invalid
        // state for MediaPlayer.
        player?.takeIf { it.isPlaying }?.pause()
        subtitleController.onPlaybackPaused()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        release()
    }

    private fun finishPlayback() {
        stopPlayer()
        subtitleController.onPlaybackStopped()
        // Uses the flag of the latest startOrResetPlayback, so an error ends playback the same way
        // as normal completion.
        if (resumeRecognitionOnFinish) {
            SpeechRecognitionHelper.getInstance().startRecognition()
        }
        onPlaybackFinished?.invoke()
    }

    private fun stopPlayer() {
        player?.let {
            // Listeners are removed before release, so no callback from this player can re-enter
            // finishPlayback.
            it.setOnCompletionListener(null)
            it.setOnErrorListener(null)
            it.release()
        }
        player = null
    }

    sealed class Event {
        object CloseClicked : Event()
        object ExpandClicked : Event()
    }

    companion object {
        private const val TAG = "LeAiExplainingView"
    }
}
