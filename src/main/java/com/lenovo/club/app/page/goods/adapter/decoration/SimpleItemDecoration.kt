/*
 * Adds fixed margins in dp around each RecyclerView item, converting them to pixels with dp2px on
 * every offset pass.
 */
package com.lenovo.club.app.page.goods.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lenovo.club.app.util.dp2px

/**
 * @desciption: 商详页面的装饰类
 */
class SimpleItemDecoration(
    private val top: Float = 0f,
    private val left: Float = 0f,
    private val right: Float = 0f,
    private val bottom: Float = 0f,
) :
    RecyclerView.ItemDecoration() {
    var isNeedLastLineBottomGap = true

    constructor(length: Float) : this(length, length, length, length)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        outRect.right = right.dp2px()
        outRect.top = top.dp2px()
        outRect.left = left.dp2px()
        // Every item except the last gets the bottom gap, and the last gets it only when
        // isNeedLastLineBottomGap is true. For example, with a length of 8 and 4 items, items 0 to
        // 2 get 8dp below them, and item 3 gets either 8dp or no bottom gap.
        val lastPosition = parent.getChildAdapterPosition(view) == (parent.adapter?.itemCount ?: 0) - 1
        if (lastPosition) {
            if (isNeedLastLineBottomGap) {
                outRect.bottom = bottom.dp2px()
            }
        } else {
            outRect.bottom = bottom.dp2px()
        }

    }

}
