/*
 * Loads device node lists for a three-level device picker and keeps a searchable list for display.
 * Each level's UI event goes to one loader, which either returns a cached list for that id or
 * fetches it from the agent repository. It then emits loading, result or error states for the
 * matching level. Separately, the screen passes a list to setDisplayItems, and filterItems narrows
 * it into displayItems. The chosen first- and second-level items are tracked so that choosing or
 * resetting a higher level clears the lower one.
 */
package com.lenovo.club.app.ai.dialog.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lenovo.club.app.service.agent.model.AiDeviceItem
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageSelectDeviceListViewModel : BaseViewModel<AiSelectDeviceEvent, AiSelectDeviceState>() {

    private val _displayItems = MutableLiveData<List<AiDeviceItem>>(emptyList())
    val displayItems: LiveData<List<AiDeviceItem>> = _displayItems

    private var originalItems: List<AiDeviceItem> = emptyList()
    var currentLevel = 0

    /**
     * Keyed by the queried node id, holding the list returned for that id.
     */
    internal val deviceItemCache = mutableMapOf<Long, List<AiDeviceItem>>()
    var currentFirstLevel: AiDeviceItem? = null
    var currentSecondLevel: AiDeviceItem? = null

    override fun handleUiEvent(event: AiSelectDeviceEvent) {
        when (event) {
            is AiSelectDeviceEvent.GetFirstDeviceData -> {
                getSelectDeviceData(event.id)
            }

            is AiSelectDeviceEvent.GetSecondDeviceData -> {
                getSelectDeviceData(event.id,1)
            }

            is AiSelectDeviceEvent.GetThirdDeviceData -> {
                getSelectDeviceData(event.id,2)
            }

        }
    }

    // position: 0 = first level, 1 = second level, 2 = third level; results are cached per node id
    private fun getSelectDeviceData(id: Long, position: Int = 0) {
        // On a cache hit no loading state is shown and no request is made, and a cached empty list
        // also counts as a hit.
        if (deviceItemCache.containsKey(id)) {
            val cachedList = deviceItemCache[id] ?: emptyList()
            when (position) {
                0 -> dispatchUiStateOut(AiSelectDeviceState.AIFirstDeviceDataResult(cachedList))
                1 -> dispatchUiStateOut(AiSelectDeviceState.AISecondDeviceDataResult(cachedList))
                2 -> dispatchUiStateOut(AiSelectDeviceState.AIThirdDeviceDataResult(cachedList))
            }
            return
        }
        dispatchUiStateOut(AiSelectDeviceState.LoadingState(true).apply {
            isBgTranstant = true
        })
        // Loading is cleared before the result is cached and dispatched; on error nothing is
        // cached, so a later event for the same id requests again.
        launch(onRequest = {
            val result = AgentRepository.getInstance().queryDeviceNodeList(id);
            dispatchUiStateOut(AiSelectDeviceState.LoadingState(false))
            deviceItemCache[id] = result.data
            when (position) {
                0 -> dispatchUiStateOut(AiSelectDeviceState.AIFirstDeviceDataResult(result.data))
                1 -> dispatchUiStateOut(AiSelectDeviceState.AISecondDeviceDataResult(result.data))
                2 -> dispatchUiStateOut(AiSelectDeviceState.AIThirdDeviceDataResult(result.data))
            }
        }, onError = { code, msg ->
            dispatchUiStateOut(AiSelectDeviceState.LoadingState(false))
            dispatchUiStateOut(AiSelectDeviceState.NormalError(msg))
        })
    }
    /**
     * Replaces the source list and shows it unfiltered.
     */
    fun setDisplayItems(items: List<AiDeviceItem>) {
        originalItems = items
        filterItems("")
    }

    fun filterItems(filter: String) {
        // A blank filter such as "  " shows every item; otherwise matching ignores case, so "abc"
        // keeps a node named "xABCy".
        _displayItems.value = if (filter.isBlank()) {
            originalItems
        } else {
            originalItems.filter { it.nodeName.contains(filter, true) }
        }
    }

    /**
     * Dropping the second-level choice keeps it from outliving a changed parent.
     */
    fun selectFirstLevel(item: AiDeviceItem) {
        currentFirstLevel = item
        currentSecondLevel = null
    }

    fun selectSecondLevel(item: AiDeviceItem) {
        currentSecondLevel = item
    }

    fun resetFromFirstLevel() {
        currentFirstLevel = null
        currentSecondLevel = null
    }

    fun resetFromSecondLevel() {
        currentSecondLevel = null
    }

}
