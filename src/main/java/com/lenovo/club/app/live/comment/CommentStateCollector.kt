package com.lenovo.club.app.live.comment

import com.lenovo.club.app.live.LiveState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The live room states the comment list reacts to: a new comment, a tip message and a screen
 * rotation.
 */
internal class CommentStateCollector(private val view: CommentView) : FlowCollector<LiveState> {

    override suspend fun emit(value: LiveState) {
        when (value) {
            is LiveState.NewCommentArrived -> view.onNewCommentArrived(value.liveMessage)

            is LiveState.ShowTip -> view.mMixTipHelper?.onNewTipMsgArrived(value.msg, value.type)

            is LiveState.ShowOnConfigurationChanged -> {
                value.newConfig?.let { view.onConfigurationChangedLocal(it) }
            }

            else -> {}
        }
    }
}
