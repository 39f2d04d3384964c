/*
 * Animates by redrawing: while running, run() invalidates the drawable about every 16 ms, and
 * draw() works out from elapsed uptime whether to cross-fade the next frame over the current one
 * and when to advance. They share current, frameStart, running and the host alpha alphaValue.
 * Ticks reach run() only through the drawable's Callback, so it needs a hosting view or another
 * Callback.
 */
package com.lenovo.club.app.widget.bottom

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.core.content.ContextCompat

/**
 * 轮播背景：几张图片依次显示，每张停留 [frameDuration] 毫秒，切换时用 [fadeDuration] 毫秒淡入淡出。
 * start/stop 开始、停止轮播；停止后显示第一张。
 */
class SlideshowDrawable private constructor(
    private val frames: List<Drawable>,
    private val frameDuration: Long,
    private val fadeDuration: Long
) : Drawable(), Animatable, Runnable {

    private var current = 0
    private var running = false
    private var frameStart = 0L
    private var alphaValue = 255

    override fun draw(canvas: Canvas) {
        if (frames.isEmpty()) return
        val now = SystemClock.uptimeMillis()
        val elapsed = now - frameStart
        val cur = frames[current]
        // Reset on every draw because this frame may have been drawn last time as the fading-in
        // next frame with a partial alpha.
        cur.alpha = alphaValue
        cur.draw(canvas)
        if (running && frames.size > 1 && elapsed > frameDuration) {
            // Example with frameDuration 1500 and fadeDuration 500: at 1750 ms elapsed, progress
            // is 0.5, so with alpha 255 the next frame is drawn at 127. A fadeDuration of 0
            // divides to infinity, which is clamped to 1, so frames cut over at once.
            val progress = ((elapsed - frameDuration).toFloat() / fadeDuration).coerceIn(0f, 1f)
            val next = frames[(current + 1) % frames.size]
            next.alpha = (alphaValue * progress).toInt()
            next.draw(canvas)
            // Once it is fully faded in, the next frame becomes current and its display time
            // restarts from now.
            if (progress >= 1f) {
                current = (current + 1) % frames.size
                frameStart = now
            }
        }
    }

    override fun run() {
        if (!running) return
        invalidateSelf()
        scheduleSelf(this, SystemClock.uptimeMillis() + FRAME_DELAY)
    }

    override fun start() {
        // A single frame or an empty list never animates, and a second start() while running is
        // ignored.
        if (running || frames.size <= 1) return
        running = true
        frameStart = SystemClock.uptimeMillis()
        scheduleSelf(this, frameStart + FRAME_DELAY)
    }

    override fun stop() {
        running = false
        unscheduleSelf(this)
        // Stopping always returns to the first frame; frameStart is reset by the next start().
        current = 0
        invalidateSelf()
    }

    override fun isRunning(): Boolean = running

    override fun setVisible(visible: Boolean, restart: Boolean): Boolean {
        val changed = super.setVisible(visible, restart)
        // Hiding cancels the ticks without resetting current. Becoming visible again does not
        // restart the animation, so start() must be called again.
        if (!visible) {
            unscheduleSelf(this)
            running = false
        }
        return changed
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        // All frames share one set of bounds, so they stack exactly.
        frames.forEach { it.bounds = bounds }
    }

    /**
     * -1, returned when there are no frames, means no intrinsic size.
     */
    override fun getIntrinsicWidth(): Int = frames.firstOrNull()?.intrinsicWidth ?: -1

    override fun getIntrinsicHeight(): Int = frames.firstOrNull()?.intrinsicHeight ?: -1

    override fun setAlpha(alpha: Int) {
        alphaValue = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        frames.forEach { it.colorFilter = colorFilter }
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT

    class Builder(private val context: Context) {
        private val frames = mutableListOf<Drawable>()
        private var frameDuration = 1500L
        private var fadeDuration = 500L

        fun addImageResource(resId: Int): Builder {
            // mutate() keeps alpha and filter changes on this copy from reaching other users of
            // the same resource; a null drawable is skipped.
            ContextCompat.getDrawable(context, resId)?.let { frames.add(it.mutate()) }
            return this
        }

        fun setFrameDuration(millis: Long): Builder {
            frameDuration = millis
            return this
        }

        fun setFadeDuration(millis: Long): Builder {
            fadeDuration = millis
            return this
        }

        fun build(): SlideshowDrawable = SlideshowDrawable(frames, frameDuration, fadeDuration)
    }

    private companion object {
        const val FRAME_DELAY = 16L
    }
}
