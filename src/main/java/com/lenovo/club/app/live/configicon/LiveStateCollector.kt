package com.lenovo.club.app.live.configicon

import com.lenovo.club.app.live.LiveScreenRootViewGroup
import com.lenovo.club.app.live.LiveState
import kotlinx.coroutines.flow.FlowCollector

/**
 * The live room states the config icon list reacts to: new icons, and a change of the room's
 * mode. Icons, like the dress items, show only while the room is living.
 */
internal class LiveStateCollector(private val view: ConfigIconRecyclerView) : FlowCollector<LiveState> {

    override suspend fun emit(value: LiveState) {
        when (value) {
            is LiveState.ConfigIconArrived -> {
                view.checkShow(view.mViewModel?.mLiveViewRootState == LiveScreenRootViewGroup.MODE_LIVING)
            }

            is LiveState.LiveRootSateChanged -> {
                view.checkShow(value.newState == LiveScreenRootViewGroup.MODE_LIVING)
            }

            else -> {}
        }
    }
}
