/*
 * Turns touches on a floating label into either a tap that shows or hides the scroll panel, or a
 * drag that moves the label. The label's position is kept as right and bottom margins in params,
 * clamped to the helper's screen size.
 */
package com.lenovo.club.app.util

import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView
import android.widget.TextView

internal class NetworkPanelTouchListener(private val helper: MonitorDebugNetworkHelper, private val params: FrameLayout.LayoutParams, private val textView: TextView, private val scrollView: ScrollView) : View.OnTouchListener {
    private var isDrag: Boolean = false
    private var lastX: Float = 0.toFloat()
    private var lastY: Float = 0.toFloat()

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                lastX = event.rawX
                lastY = event.rawY
                isDrag = false
            }
            MotionEvent.ACTION_UP -> if (!isDrag) {
                if (scrollView.visibility == View.GONE) {
                    scrollView.visibility = View.VISIBLE
                } else {
                    scrollView.visibility = View.GONE
                }
            }
            MotionEvent.ACTION_MOVE -> {
                // Until a drag starts, moves under helper.mTouchSlop on both axes are ignored, so
                // small jitter still ends as a tap on release.
                if (!isDrag && Math.abs((event.rawX - lastX).toDouble()) < helper.mTouchSlop && Math.abs((event.rawY - lastY).toDouble()) < helper.mTouchSlop)
                    return true
                // Margins count from the right and bottom edges, so moving the finger right
                // shrinks the margin: rightMargin 100 and a 30 px move right gives 70.
                val moveX = params.rightMargin - (event.rawX - lastX).toInt()
                val moveY = params.bottomMargin - (event.rawY - lastY).toInt()
                val maxRight = helper._screenWidth - textView.width
                val maxBottom = helper._screenHeight - textView.height
                val minRight = 0
                val minBottom = 0
                // Clamps to [0, screen size minus label size]: on a 1080 px screen with a 200 px
                // label, moveX 950 becomes 880 and -20 becomes 0.
                val offsetX = Math.max(minRight.toDouble(), Math.min(moveX.toDouble(), maxRight.toDouble())).toInt()
                val offsetY = Math.max(minBottom.toDouble(), Math.min(moveY.toDouble(), maxBottom.toDouble())).toInt()
                params.setMargins(0, 0, offsetX, offsetY)

                // Resetting the origin makes each move apply only the change since the last event.
                lastX = event.rawX
                lastY = event.rawY
                isDrag = true
                textView.requestLayout()
            }
        }
        // Returning true for every action keeps this view receiving the whole gesture through
        // ACTION_UP.
        return true
    }

}
