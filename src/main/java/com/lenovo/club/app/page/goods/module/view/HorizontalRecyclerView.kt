/*
 * Keeps the parent from stealing touches while a gesture starts here, then lets the parent
 * intercept once the finger has moved vertically past the touch slop. Vertical drags can then go
 * to the parent, while smaller moves stay with this list.
 */
package com.lenovo.club.app.page.goods.module.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import androidx.recyclerview.widget.RecyclerView

class HorizontalRecyclerView(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {
    /**
     * Distance in pixels for this device; only vertical movement beyond it hands events back.
     */
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop

    private var downY = 0f

    companion object {
        private const val TAG = "HorizontalRecyclerView"
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y

                //父类不能拦截onTouch
                parent.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                // Example: down at y=100, move to y=120 with slop 16 gives dy=20 > 16, so the
                // parent may intercept.
                val dy: Float = Math.abs(ev.y - downY)
                if (dy > mTouchSlop) {
                    //将touch事件交给父View处理
                    parent.requestDisallowInterceptTouchEvent(false)
                }
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
        }

        // Every event still reaches RecyclerView's own handling.
        return super.dispatchTouchEvent(ev)
    }

}
