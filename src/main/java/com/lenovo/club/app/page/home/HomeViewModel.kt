/*
 * Turns home-screen events into network loads and publishes the results as HomeState values. Init
 * and refresh both start two independent requests. homeAll fetches the page through HomeRepository
 * and parses it on Dispatchers.Default via convertHomeAll. adData fetches LoginTips. Each success
 * or failure is reported through dispatchUiStateOut, and the last parsed HomeAll is kept in
 * allHomeData.
 */
package com.lenovo.club.app.page.home

import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.lenovo.club.app.network.base.BaseResponse
import com.lenovo.club.app.service.ActionCallbackListner
import com.lenovo.club.app.service.ClubError
import com.lenovo.club.app.service.ext.executeNetForCoroutine
import com.lenovo.club.app.service.general.HomeLoginTipsApiService
import com.lenovo.club.app.service.home.repository.HomeRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.util.logger
import com.lenovo.club.app.viewmodel.BaseViewModel
import com.lenovo.club.common.LoginTips
import com.lenovo.club.commons.util.JsonWrapper
import com.lenovo.club.home.HomeAll
import com.lenovo.club.home.HomeGreyModel
import com.lenovo.club.home.HomeModule
import com.lenovo.club.home.HomeSecondFloor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.codehaus.jackson.map.JsonNode

class HomeViewModel : BaseViewModel<HomeEvent, HomeState>() {
    /**
     * Holds the most recent parsed page: null until the first successful load, and left unchanged
     * when a later load fails, because the error block never touches it.
     */
    var allHomeData: HomeAll? = null

    override fun handleUiEvent(event: HomeEvent) {
        when (event) {
            is HomeEvent.InitEvent -> handleInitEvent(event)
            is HomeEvent.RefreshEvent -> handleRefreshEvent(event)
            is HomeEvent.ClickEvent -> handleClickEvent(event)
        }
    }

    private fun handleInitEvent(intentEvent: HomeEvent.InitEvent) {
        Logger.debug(TAG, "HomeEvent.InitEvent")
        val versionCode = TDevice.getVersionCode().toString()
        homeAll(intentEvent.type, "1", versionCode)
        adData(intentEvent.type)
    }

    private fun handleRefreshEvent(refreshEvent: HomeEvent.RefreshEvent) {
        Logger.debug(TAG, "HomeEvent.RefreshEvent")
        val versionCode = TDevice.getVersionCode().toString()
        // Same two requests as init, but useCache is false, so no CacheData state is emitted for a
        // refresh.
        homeAll(refreshEvent.type, "1", versionCode, false)
        adData(refreshEvent.type)
    }

    private fun handleClickEvent(intentEvent: HomeEvent.ClickEvent) {
    }

    private val homeLoginTipsApiService: HomeLoginTipsApiService by lazy {
        HomeLoginTipsApiService()
    }

    private fun adData(type: Int) {
        homeLoginTipsApiService.buildDelRequestParams(type).executeNetForCoroutine(
            viewModelScope,
            object : ActionCallbackListner<LoginTips> {
                override fun onSuccess(data: LoginTips, requestTag: Int) {
                    dispatchUiStateOut(HomeState.DataAd(data))
                }

                // A null error, or one whose message is null, produces a Toast with empty text.
                override fun onFailure(error: ClubError?) {
                    dispatchUiStateOut(HomeState.Toast(error?.errorMessage ?: ""))
                }

            }
        )
    }

    private fun homeAll(
        type: Int,
        appId: String,
        versionCode: String,
        useCache: Boolean = true
    ) {
        launch({
            // Only the initial load asks the UI for cached content, since handleRefreshEvent
            // passes useCache = false.
            if (useCache) dispatchUiStateOut(HomeState.CacheData)
        }, {
            val data = HomeRepository.getInstance().homeAll(type, appId, versionCode)
            // Parsing runs off the main thread
            val all = withContext(Dispatchers.Default) {
                convertHomeAll(data)
            }
            all.toString().logger()
            // Stored before dispatching, so anything reacting to DataChange reads the same object
            // from allHomeData.
            allHomeData = all
            dispatchUiStateOut(HomeState.DataChange(all))
        }, { _, error ->
            dispatchUiStateOut(HomeState.Toast(error.errorMessage))
        })
    }

    /**
     * Builds a HomeAll from the response body. Each of greyModel, secondFloor and modelsInfo is
     * optional, and a missing key leaves that HomeAll field as the constructor set it. Every
     * parsed section is stamped with the response's time.
     */
    fun convertHomeAll(content: BaseResponse<JsonObject>): HomeAll {
        val resString = content.res
        // 1.提前构造一个HomeAll对象
        val homeAll = HomeAll()

        // 3.处理数据
        val jsonWrapper = JsonWrapper(
            resString.toString()
        )
        // 置灰

        var jsonNode = jsonWrapper
            .getJsonNode("greyModel")
        if (jsonNode != null) {
            val greyModel = HomeGreyModel.format(jsonNode)
            greyModel.setServiceTime(content.time)
            homeAll.greyModel = greyModel
        }

        // 处理二楼
        jsonNode = jsonWrapper.getJsonNode("secondFloor")
        if (jsonNode != null) {
            val secondFloor = HomeSecondFloor.format(jsonNode)
            secondFloor.setServiceTime(content.time)
            homeAll.setSecondFloor(secondFloor)
        }
        // 处理模块化数据
        jsonNode = jsonWrapper.getJsonNode("modelsInfo")
        // The modules list is replaced only when modelsInfo exists and has elements. For example,
        // an array of three entries yields a three-item list in the same order, each with time set
        // to content.time.
        if (jsonNode != null && jsonNode.elements != null) {
            homeAll.modules = ArrayList()
            val iterator: MutableIterator<JsonNode?> = jsonNode.elements
            while (iterator.hasNext()) {
                val m = HomeModule.formatTOObject(
                    iterator.next()
                )
                m.time = content.time
                homeAll.modules.add(m)
            }
        }

        return homeAll
    }

}
