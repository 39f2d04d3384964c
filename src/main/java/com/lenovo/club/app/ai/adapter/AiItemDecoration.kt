package com.lenovo.club.app.ai.adapter

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts itemAllSpace between neighbouring rows of a list (between columns when the list runs
 * horizontally); the first item gets none before it.
 */
class AiItemDecoration(private val itemAllSpace: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position <= 0) {
            return
        }
        val manager = parent.layoutManager
        if (manager is LinearLayoutManager && manager.orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.left = itemAllSpace
        } else {
            outRect.top = itemAllSpace
        }
    }
}
