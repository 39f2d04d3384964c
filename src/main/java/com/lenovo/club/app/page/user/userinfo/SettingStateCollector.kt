/*
 * Sends each state emitted by the view model to the one fragment method that handles it, so all
 * screen updates pass through a single place.
 */
package com.lenovo.club.app.page.user.userinfo

import com.lenovo.club.app.page.user.viewmodel.SettingState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 描述：状态收口
 **/
internal class SettingStateCollector(private val fragment : MyNotificationSettingFragment): FlowCollector<SettingState> {
    override suspend fun emit(value: SettingState) {
        when(value){
            is SettingState.InitDataSucState -> fragment.showDataList(value)
            is SettingState.InitDataErrorState -> fragment.showErrorLayout()
            is SettingState.SetItemState -> fragment.processItemUpdate(value)
            is SettingState.ClosePageState -> {
                // Finishes only if the fragment is attached and its activity is neither finishing
                // nor destroyed, so finish is not called twice.
                if (fragment.activity != null && fragment.requireActivity().isFinishing.not() && fragment.requireActivity().isDestroyed.not()){
                    fragment.activity?.finish()
                }
            }
        }
    }
}
