/*
 * A NestedScrollView whose touch scrolling is off by default: both touch handlers return false
 * unless scrollEnabled is true.
 */
package com.lenovo.club.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class NoScrollNestedScrollView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    var scrollEnabled = false
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        //控制ScrollView是否可以滑动
        return scrollEnabled && super.onTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Not intercepting while disabled leaves child views receiving the whole gesture.
        return scrollEnabled && super.onInterceptTouchEvent(ev)

    }
}
