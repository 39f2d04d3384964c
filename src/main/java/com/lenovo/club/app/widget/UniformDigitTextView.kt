/*
 * Draws every ASCII digit in a fixed slot as wide as the widest digit of the current paint, so
 * numbers of equal length line up. setText copies the text into a SpannableStringBuilder and puts
 * a FixedWidthDigitSpan on each digit. The slot width is measured once and cached; a text size
 * change clears the cache and sets the current text again. Null or empty text passes through
 * unchanged.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ReplacementSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import kotlin.math.ceil

open class UniformDigitTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Only set here, so every non-empty text gets digit spans.
     */
    private var enableUniformDigits: Boolean = true
    /**
     * Slot width in pixels; 0 means it has not been measured for the current paint.
     */
    private var cachedDigitWidthPx = 0
    private val digits = '0'..'9'

    override fun setText(text: CharSequence?, type: BufferType?) {
        if (!enableUniformDigits || text.isNullOrEmpty()) {
            super.setText(text, type)
            return
        }

        ensureDigitWidth()

        val spanned = applyDigitSpans(text)
        super.setText(spanned, type)
    }

    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        recalcAndRefresh()
    }
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        recalcAndRefresh()
    }

    private fun recalcAndRefresh() {
        cachedDigitWidthPx = 0
        setText(text)
    }

    private fun ensureDigitWidth() {
        if (cachedDigitWidthPx > 0) return
        // 取所有数字中最宽的宽度作为统一宽度
        val p = paint
        var maxW = 0f
        // If the widest digit measures 7.2 px, the slot becomes 8.
        for (ch in digits) {
            val w = p.measureText(ch.toString())
            if (w > maxW) maxW = w
        }
        cachedDigitWidthPx = ceil(maxW.toDouble()).toInt() // 向上取整到像素
    }

    private fun applyDigitSpans(src: CharSequence): CharSequence {
        val sb = SpannableStringBuilder(src)
        val n = src.length
        var i = 0
        // Each digit gets its own one-character span, so "12.5" gets three spans and the dot keeps
        // its normal width.
        while (i < n) {
            val c = src[i]
            if (c in digits) {
                sb.setSpan(
                    FixedWidthDigitSpan(cachedDigitWidthPx),
                    i, i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            i++
        }
        return sb
    }

    // 在 Span 的控制下 使其数字采用固定的宽度
    inner class FixedWidthDigitSpan(private val fixedWidth: Int) : ReplacementSpan() {
        override fun getSize(
            paint: Paint,
            text: CharSequence,
            start: Int,
            end: Int,
            fm: Paint.FontMetricsInt?
        ): Int {
            // Every digit advances by the same width whatever its glyph; the font metrics are left
            // unchanged.
            return fixedWidth
        }

        override fun draw(
            canvas: Canvas,
            text: CharSequence,
            start: Int,
            end: Int,
            x: Float,
            top: Int,
            y: Int,
            bottom: Int,
            paint: Paint
        ) {
            val ch = text.subSequence(start, end).toString()
            val glyphW = paint.measureText(ch)
            // 居中等宽位置
            val drawX = x + (fixedWidth - glyphW) / 2f
            canvas.drawText(ch, drawX, y.toFloat(), paint)
        }
    }
}
