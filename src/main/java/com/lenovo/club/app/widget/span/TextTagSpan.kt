/*
 * Draws a text range as a tag: a rounded rectangle filled with a linear gradient, with the text
 * inside in a fixed size and color. getSize reports the width that layout reserves for the range.
 * draw then paints the background and text from the x it is given, measuring the text the same way
 * so both agree. Both methods set the shared paint's text size and leave it changed.
 */
package com.lenovo.club.app.widget.span

import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.text.style.ReplacementSpan
import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 *
 * 自定义标签文本
 *
 */
class TextTagSpan(
    @param:Px private val _horizontalPadding: Int,
    @param:Px private val _verticalPadding: Int,
    @param:ColorInt private val _tagBgStartColor: Int,
    @param:ColorInt private val _tagBgEndColor: Int,
    @param:Px private val _tagRoundRectRadius: Float,
    @param:ColorInt private val _textForegroundColor: Int,
    @param:Px private val _textSize: Float,
    private val _tagBgGradientDirection: TagBgGradientDirection = TagBgGradientDirection.FROM_TOP_LEFT_TO_BOTTOM_RIGHT,
    private val _tagBgTileMode: Shader.TileMode = Shader.TileMode.CLAMP
) : ReplacementSpan() {

    override fun getSize(
        paint: Paint,
        text: CharSequence?,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?
    ): Int {
        // The width is the measured text plus the horizontal padding on both sides, truncated to
        // Int; for example, 40.5px of text with 8px padding gives 56. fm is left untouched, so the
        // line height does not grow.
        paint.textSize = _textSize
        return (_horizontalPadding * 2 + paint.measureText(text, start, end)).toInt()
    }

    override fun draw(
        canvas: Canvas,
        text: CharSequence?,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        paint.textSize = _textSize
        // The gap is the line height minus the tag content height. For example, top 0, bottom 60,
        // padding 4 and size 30 give a gap of 22 and a rect from 7 to 53; with y 45 the baseline
        // is 39.5. A negative gap pushes the rect past the line bounds.
        val rectTop = top - _verticalPadding + (bottom - top - (_verticalPadding * 2 + _textSize)) / 2
        val rectRight = x + paint.measureText(text, start, end) + _horizontalPadding * 2
        val rectBottom = bottom + _verticalPadding - (bottom - top - (_verticalPadding * 2 + _textSize)) / 2
        val textBaseLineY = y - (bottom - top - (_verticalPadding * 2 + _textSize)) / 2 / 2

        val paintColor = paint.color

        paint.shader = when (_tagBgGradientDirection) {
            TagBgGradientDirection.FROM_LEFT_TO_RIGHT -> {
                LinearGradient(x, rectTop, rectRight, rectTop, _tagBgStartColor, _tagBgEndColor, _tagBgTileMode);
            }

            TagBgGradientDirection.FROM_TOP_TO_BOTTOM -> {
                LinearGradient(x, rectTop, x, rectBottom, _tagBgStartColor, _tagBgEndColor, _tagBgTileMode)
            }

            TagBgGradientDirection.FROM_TOP_LEFT_TO_BOTTOM_RIGHT -> {
                LinearGradient(x, rectTop, rectRight, rectBottom, _tagBgStartColor, _tagBgEndColor,  _tagBgTileMode)
            }

        }
        canvas.drawRoundRect(
            RectF(x, rectTop, rectRight,rectBottom),
            _tagRoundRectRadius, _tagRoundRectRadius, paint
        )
        // The shader is cleared so the text is drawn in the solid foreground color. The caller's
        // color is restored afterwards, but the shader is left null.
        paint.shader = null

        paint.color = _textForegroundColor
        canvas.drawText(text ?: "", start, end, x + _horizontalPadding, textBaseLineY, paint)
        paint.color = paintColor
    }

    /**
     * 标签背景渐变方向：
     *
     * FROM_LEFT_TO_RIGHT： 左 -> 右
     * FROM_TOP_TO_BOTTOM ： 上 <-> 下
     * FROM_TOP_LEFT_TO_BOTTOM_RIGHT： 左上 <-> 右下
     */
    enum class TagBgGradientDirection {
        FROM_LEFT_TO_RIGHT,
        FROM_TOP_TO_BOTTOM,
        FROM_TOP_LEFT_TO_BOTTOM_RIGHT,
    }

    companion object {
        private const val TAG = "TextTagSpan"
    }
}
