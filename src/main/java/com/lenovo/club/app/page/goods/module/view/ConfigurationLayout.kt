/*
 * Renders a list of strings as one TextView per entry; update loads the margin size into divider
 * before adding views, and layoutParam reads it for each child's top margin.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

import com.lenovo.club.app.R

class ConfigurationLayout(context: Context?, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private var divider = 0

    fun update(data: List<String>) {
        // Must run before the loop, since layoutParam reads divider; existing children are kept,
        // so each call appends more views.
        divider = context.resources.getDimensionPixelOffset(R.dimen.space_4)
        data.forEach { str ->
            addView(TextView(context).also { textView ->
                textView.setTextColor(context.resources.getColor(R.color.c454545))
                // Pixel unit because getDimensionPixelOffset already returns pixels, so no further
                // scaling applies.
                textView.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX, context.resources.getDimensionPixelOffset(R.dimen.space_11)
                        .toFloat()
                )
                textView.text = str
            }, layoutParam())
        }
    }

    private fun layoutParam(): LayoutParams {
        val layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        layoutParams.topMargin = divider
        return layoutParams
    }
}
