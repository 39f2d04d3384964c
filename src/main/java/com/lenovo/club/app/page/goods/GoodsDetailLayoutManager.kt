/*
 * Computes the list's vertical scroll offset from remembered item heights instead of the default
 * estimate. Each call records the first visible item's height, adds up the recorded heights of
 * every earlier position, and adds how far that item's top sits above the list. Positions never
 * recorded count as zero.
 */
package com.lenovo.club.app.page.goods

import android.content.Context

import androidx.recyclerview.widget.RecyclerView

import com.lenovo.club.app.widget.helper.HomeLayoutManager

class GoodsDetailLayoutManager(context: Context) : HomeLayoutManager(context) {

    // Heights of items seen so far, keyed by adapter position.
    private val heightMap = mutableMapOf<Int, Int>()

    // Offset from the cached heights of the items above the first visible one.
    override fun computeVerticalScrollOffset(state: RecyclerView.State): Int {
        if (childCount == 0)
            return 0
        try {
            val firstVisibleItemPosition = findFirstVisibleItemPosition()
            val view = findViewByPosition(firstVisibleItemPosition)
            var scrollTop: Int
            scrollTop = if (view != null) {
                // Heights are recorded only for items that become first visible, so a fast jump
                // can leave earlier positions missing.
                heightMap[firstVisibleItemPosition] = view.height
                // A top scrolled 40 pixels above the list has y = -40, which gives 40.
                val firstVisibleItemTop = -view.y.toInt()
                var exactHeightBeforeScreen = 0
                (0 until firstVisibleItemPosition).forEach { position ->
                    exactHeightBeforeScreen += heightMap[position] ?: 0
                }
                // With heights 100 and 200 recorded for positions 0 and 1, and item 2 at y = -40,
                // the offset is 340.
                firstVisibleItemTop + exactHeightBeforeScreen
            } else {
                super.computeVerticalScrollOffset(state)
            }
            return scrollTop
        } catch (e: Exception) {
            // Any exception falls back to the default offset.
            return super.computeVerticalScrollOffset(state)
        }
    }
}
