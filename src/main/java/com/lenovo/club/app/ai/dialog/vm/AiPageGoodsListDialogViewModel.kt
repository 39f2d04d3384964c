/*
 * Turns UI events into repository requests for goods or SPU lists, and publishes loading, data and
 * error states. handleUiEvent routes each event to one of two loaders, both using the session and
 * dialog ids held on this instance. Each loader runs through launch with a start block that shows
 * loading, a body that fetches and dispatches, and an error block that shows a toast and marks
 * loading as failed. The goods loader keeps the last sort order and page index between calls.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter
import com.lenovo.club.app.ai.adapter.AiGoodsListAdapter2
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageGoodsListDialogViewModel: BaseViewModel<AiGoodsEvent,AiGoodsState>() {
    /**
     * Set this and mDialogId before any event arrives, since every request reads both.
     */
    var mSessionId = ""

    var mDialogId = ""

    private var mEnablePaging = false

    private var mPageId = 0

    private var mPageSize: Int = 20

    private var mLastOrderBy: String? = null

    private val mGoodsDataList = mutableListOf<Any>()

    override fun handleUiEvent(event: AiGoodsEvent) {
        when(event){
            is AiGoodsEvent.RequestAiGoodsListDataEvent -> {
                getAiGoodsList(mSessionId, mDialogId, orderBy = event.orderBy, spuId = event.spuId, type = event.type)
            }
            is AiGoodsEvent.RequestSpuListEvent -> {
                getSpuList(mSessionId, mDialogId)
            }
        }
    }



    private fun getAiGoodsList(sessionId: String, dialogId: String, pageSize: Int? = null, orderBy: String? = null, spuId: String? = null, type: String){
        launch({
            dispatchUiStateOut(AiGoodsState.LoadingState(isLoading = true))
        },{
            // A new sort order restarts from the first page; otherwise advance when paging is enabled
            if (mLastOrderBy != orderBy) {
                mPageId = 0
                mLastOrderBy = orderBy
            }  else if (mEnablePaging) {
                mPageId++
            }
            // With paging off this is always true; with paging on it is true only on page 0, so a
            // repeat call with the same orderBy moves to page 1 and gives false.
            val hasMore = !mEnablePaging || mPageId == 0
            // With paging off, the page size and page index are both sent as null.
            val list = AgentRepository.getInstance().getAiMoreGoods(sessionId, dialogId, if (mEnablePaging) pageSize else null,
                    if (mEnablePaging) mPageId else null, orderBy, spuId)
            // Only type "1" wraps items for AiGoodsListAdapter; any other value uses
            // AiGoodsListAdapter2 and the second list state.
            if (type == "1") {
                val newList = buildList {
                    list.forEach {
                        add(AiGoodsListAdapter.GoodsListItemData(it))
                    }
                }
                dispatchUiStateOut(AiGoodsState.GoodsListDataState(newList, hasMore))
            } else {
                val newList = buildList {
                    list.forEach {
                        add(AiGoodsListAdapter2.GoodsListItemData(it))
                    }
                }
                dispatchUiStateOut(AiGoodsState.GoodsListDataState2(newList, hasMore))
            }
            dispatchUiStateOut(AiGoodsState.LoadingState(isLoading = false))
        },{_,t ->
            dispatchUiStateOut(AiGoodsState.ToastState(t.errorMessage, false))
            dispatchUiStateOut(AiGoodsState.LoadingState(isLoading = false, isError = true))
        })
    }

    private fun getSpuList(sessionId: String, dialogId: String){
        launch({
            dispatchUiStateOut(AiGoodsState.LoadingState(isLoading = true))
        },{
            val spuList = AgentRepository.getInstance().getAiGoodsSpu(sessionId, dialogId)
            dispatchUiStateOut(AiGoodsState.SpuState(spuList))
        },{_,t ->
            dispatchUiStateOut(AiGoodsState.ToastState(t.errorMessage, false))
            dispatchUiStateOut(AiGoodsState.LoadingState(isLoading = false, isError = true))
        })
    }
}
