package com.lenovo.club.app.live.comment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Follows the newest comment unless the user scrolls away: dragging the list stops following,
 * and coming to rest on the last comment starts it again and drops the new-comment tip.
 */
internal class CommentScrollListener(
    private val commentView: CommentView,
    private val recyclerView: RecyclerView
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> commentView.mNeedFollow = false
            RecyclerView.SCROLL_STATE_IDLE -> {
                if (isAtNewest()) {
                    commentView.mNeedFollow = true
                    commentView.dismissCommentTip()
                }
            }
        }
    }

    private fun isAtNewest(): Boolean {
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        val count = recyclerView.adapter?.itemCount ?: 0
        return count == 0 || manager.findLastVisibleItemPosition() >= count - 1
    }
}
