/*
 * Turns two UI events into repository requests and pushes the results back out as LeDou states.
 * One event loads SPU data, and the other loads a goods list mapped into adapter items. Both
 * requests go through launch, which sends a loading state when it starts; on error it sends a
 * toast and a loading state with a second flag set. The session and dialog ids are read from
 * mutable fields, so callers must assign them before sending events.
 */
package com.lenovo.club.app.ai.dialog.vm

import com.lenovo.club.app.ai.adapter.AiGoodsLeDouBuyAdapter
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.util.launch
import com.lenovo.club.app.viewmodel.BaseViewModel

class AiPageLeDouBuyGoodsViewModel : BaseViewModel<LeDouEvent, LeDouState>() {
    /**
     * Both ids are passed unchanged to every repository call and stay empty until a caller assigns
     * them.
     */
    var mSessionId: String = ""
    var mDialogId: String = ""

    /**
     * 是否启用分页， 不启用表示只获取一页数据
     * 分页需要管理的请求参数 pageSize ,pageId, 排序时，需要更新统一管理
     */
    private var mEnablePaging = false

    private var mPageSize = 20

    /**
     * Holds its value between goods requests. It returns to 0 when the sort order changes and
     * rises by one on a repeated order only while paging is on.
     */
    private var mPageId = 0

    private val mGoodsDataList: MutableList<Any> = mutableListOf()

    /**
     * Starts as null, so a first request with a null orderBy counts as the same order and does not
     * reset the page.
     */
    private var mLastOrderBy: String? = null

    override fun handleUiEvent(event: LeDouEvent) {
        when (event) {
            LeDouEvent.RequestSpuListEvent -> getSpuList(mSessionId, mDialogId)
            is LeDouEvent.RequestAiGoodsListDataEvent -> getAiGoodsList(
                sessionId = mSessionId,
                dialogId = mDialogId,
                orderBy = event.orderBy,
                spuId = event.spuId
            )
        }
    }

    private fun getAiGoodsList(sessionId: String,
                               dialogId: String,
                               pageSize: Int? = null,
                               orderBy: String? = null,
                               spuId: String? = null
    ) {
        launch(onStart = {
            dispatchUiStateOut(LeDouState.LoadingState(true))
        }, onRequest = {
            if (mLastOrderBy != orderBy) {
                mPageId = 0
                mLastOrderBy = orderBy
            } else {
                if (mEnablePaging) {
                    mPageId += 1
                }
            }
            val enablePaging = mEnablePaging.not() || mPageId == 0
            val data = AgentRepository.getInstance().getAiMoreGoods(sessionId, dialogId,
                if (mEnablePaging) pageSize else null,
                if (mEnablePaging) mPageId else null,
                orderBy = orderBy,
                spuId = spuId).map { AiGoodsLeDouBuyAdapter.GoodsListItemData(it) }
            dispatchUiStateOut(LeDouState.GoodsListLeDouDataState(data, enablePaging))
            dispatchUiStateOut(LeDouState.LoadingState(false))
        }, onError = { _, error ->
            dispatchUiStateOut(LeDouState.ToastState(error.errorMessage, false))
            dispatchUiStateOut(LeDouState.LoadingState(false, true))
        })
    }

    /**
     * Keeps no paging or sort state, so every call repeats the same request.
     */
    private fun getSpuList(sessionId: String,
                           dialogId: String) {
        launch(onStart = {
            dispatchUiStateOut(LeDouState.LoadingState(true))
        }, onRequest = {
            val data = AgentRepository.getInstance().getAiGoodsSpu(sessionId, dialogId)
            dispatchUiStateOut(LeDouState.SpuState(data))
        }, onError = { _, error ->
            dispatchUiStateOut(LeDouState.ToastState(error.errorMessage, false))
            dispatchUiStateOut(LeDouState.LoadingState(false, true))
        })
    }
}
