/*
 * Turns a tap on a live comment into a ClickReport event with the comment's text, sent through the
 * view's current view model.
 */
package com.lenovo.club.app.live.comment

import com.lenovo.club.app.live.LiveEvent
import com.lenovo.club.live.bean.LiveMessage

internal class CommentAdapterClickHandler(private val commentView: CommentView) :
    ((LiveMessage) -> Unit) {
    override fun invoke(message: LiveMessage) {
        commentView.mViewModel?.dispatchEventIn(
            LiveEvent.ClickReport(
                1, "", message.message
            )
        )
    }
}
