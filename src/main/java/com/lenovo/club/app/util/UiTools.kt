/*
 * Paints a TextView's text with a linear gradient by setting a shader on its paint. Work is posted
 * to the view's queue so it runs after layout, when the width is measured.
 */
package com.lenovo.club.app.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.widget.TextView

object UiTools {
    @JvmStatic
    fun setTextGradientColor(textView: TextView, colors: IntArray) {
        textView.post {
            val width = textView.width.toFloat()
            // Before layout the width is 0. A zero-length horizontal gradient is skipped, leaving
            // the text in its normal color.
            if (width <= 0) {
                return@post
            }
            // LinearGradient needs at least two colors. Fewer colors would make it throw, so the
            // call returns here instead.
            if (colors.size < 2) {
                return@post
            }
            val paint = textView.paint
            // Null positions spread the colors evenly across the width, and CLAMP repeats the edge
            // colors beyond it.
            val shader = LinearGradient(0f, 0f, width, 0f, colors, null, Shader.TileMode.CLAMP)
            paint.shader = shader
            textView.invalidate()
        }
    }

    @JvmStatic
    fun setTextGradientColorVertical(textView: TextView, colors: IntArray) {
        textView.post {
            // The vertical gradient runs from y=0 down to textSize pixels. Anything drawn below
            // that takes the last color.
            val width = textView.textSize
            if (width <= 0) {
                return@post
            }
            if (colors.size < 2) {
                return@post
            }
            val paint = textView.paint
            val shader =
                LinearGradient(0f, 0f, 0f, width, colors, null, Shader.TileMode.CLAMP)
            paint.shader = shader
            textView.invalidate()
        }
    }

}
