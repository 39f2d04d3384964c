/*
 * Turns home tab UI events into network requests and publishes each result as a TabHomeState. An
 * init event chooses a content path by browse mode: outside browse mode it loads the tab
 * configuration through a coroutine launch, and in browse mode it loads the simple feed through a
 * callback request. In both modes it then requests login tips. A simple-load event fetches only
 * the simple feed. Loaded tips and tab configuration are kept in public fields and are also
 * dispatched.
 */
package com.lenovo.club.app.page.home

import androidx.lifecycle.viewModelScope

import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.general.HomeLoginTipsApiService
import com.lenovo.club.app.service.home.HomeFeedV2ApiService
import com.lenovo.club.app.service.home.module.TabData
import com.lenovo.club.app.service.home.repository.HomeRepository
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.common.LoginTips
import com.lenovo.club.home.HomeFeedV2

class TabHomeViewModel: BaseViewModel<TabHomeEvent, TabHomeState>() {
    /**
     * Passed with each simple feed request, and reset to 0 by browse-mode init before that fetch.
     */
    var index = 0
    /**
     * Sent as the size argument of every simple feed request.
     */
    private val size = 10
    private val mHomeLoginTipsApiService by lazy { HomeLoginTipsApiService() }
    /**
     * Holds the last tips from the login tips request, assigned before DataTips is dispatched.
     */
    var tipsData: LoginTips? = null

    /**
     * Holds the last tab configuration loaded on the non-browse init path.
     */
    var tabData: TabData? = null

    override fun handleUiEvent(event: TabHomeEvent) {
        when (event) {
            is TabHomeEvent.InitEvent -> {
                handleInitEvent(event.fromRefresh)
            }

            is TabHomeEvent.SimpleLoadData -> {
                getSimpleData()
            }
        }
    }

    /**
     * A null success payload or a null error dispatches nothing, so in those cases the UI gets no
     * state at all.
     */
    private fun getSimpleData() {
        HomeFeedV2ApiService().buildRequestParams("all", index, size).executRequest(object : ActionCallbackListner<HomeFeedV2> {
            override fun onSuccess(data: HomeFeedV2?, requestTag: Int) {
                if (data != null) {
                    dispatchUiStateOut(TabHomeState.ShowSimpleData(data))
                }
            }

            override fun onFailure(error: ClubError?) {
                if (error != null) {
                    dispatchUiStateOut(TabHomeState.ShowSimpleError(error))
                }
            }
        })
    }

    private fun handleInitEvent(fromRefresh: Boolean) {
        // The fromRefresh flag is used only on the tab configuration path and is ignored in browse
        // mode.
        if (TDevice.isBrowseMode()) {
            index = 0
            getSimpleData()
        } else {
            tabConfig(fromRefresh)
        }
        // Runs on every init in either mode, independent of whether the content request succeeds.
        loginTips()
    }

    private fun loginTips() {
        mHomeLoginTipsApiService.buildDelRequestParams(0).executeNetForCoroutine(viewModelScope,object :
            ActionCallbackListner<LoginTips> {
            override fun onSuccess(data: LoginTips?, requestTag: Int) {
                this@TabHomeViewModel.tipsData = data
                dispatchUiStateOut(TabHomeState.DataTips(data))
            }

            override fun onFailure(error: ClubError?) {
                // A null error still dispatches a Toast, with an empty message.
                dispatchUiStateOut(TabHomeState.Toast(error?.errorMessage ?: ""))
            }
        })
    }
    private fun tabConfig(fromRefresh: Boolean) {
        // The version code is converted to a string and passed to the repository's tabConfig call.
        val versionCode = TDevice.getVersionCode().toString()
        // tabData is assigned before DataChange goes out, and an error only produces a Toast,
        // leaving the earlier tabData in place.
        launch(
            onRequest = {
                val data = HomeRepository.getInstance().tabConfig(versionCode)
                tabData = data
                dispatchUiStateOut(TabHomeState.DataChange(data, fromRefresh))
            },
            onError = { _, err ->
                dispatchUiStateOut(TabHomeState.Toast(err.errorMessage))
            }
        )
    }

}
