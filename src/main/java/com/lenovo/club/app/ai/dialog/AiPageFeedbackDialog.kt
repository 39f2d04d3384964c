/*
 * Shows a feedback dialog for an AI answer. initData loads feedback types from AgentRepository
 * into mData and passes them to AiFeedbackAdapter. The adapter reports tag taps and text edits
 * through onFeedbackTagClick and onFeedbackTextChange, which keep the current selection and text.
 * setData resets that state and stores the session and dialog ids, and confirm posts those ids,
 * the selection serialized to JSON and the text. Every close, cancel and confirm tap first logs a
 * collection event built from the page url and both ids.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiFeedbackAdapter
import com.lenovo.club.app.ai.bean.MoreGoodsDialogJsData
import com.lenovo.club.app.common.BaseSimpleCloseDialog
import com.lenovo.club.app.core.util.GsonTools
import com.lenovo.club.app.databinding.DialogAiPageFeedbackBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.agent.model.FeedbackSubmitTypeItem
import com.lenovo.club.app.service.agent.repository.AgentRepository
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.clearAndAddAll
import com.lenovo.club.app.util.valueOrEmpty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 反馈弹窗
 */
class AiPageFeedbackDialog: BaseSimpleCloseDialog<DialogAiPageFeedbackBinding>() {

    /**
     * Lazy, so the adapter is built on first use with method references bound to this dialog's
     * state.
     */
    private val mAdapter: AiFeedbackAdapter by lazy {
        AiFeedbackAdapter(
            onTagClick = ::onFeedbackTagClick,
            onTextChange = ::onFeedbackTextChange
        )
    }

    /**
     * Rows as (view type, payload): 1 carries one feedback type item, and 2 marks the text input
     * row, whose payload is an empty string.
     */
    private val mData = ArrayList<Pair<Int, Any>>()
    /**
     * One entry per feedback type id, holding the sub ids chosen for it; onFeedbackTagClick
     * removes an entry once its last sub id is deselected.
     */
    private val mSelectedFeedbackTypeList = ArrayList<FeedbackSubmitTypeItem>()
    private var mFeedbackText : String = ""
    private var mSessionId :String? = null
    private var mDialogId : String? = null
    private var mWapUrl: String? = null

    override fun getContentViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiPageFeedbackBinding {
        return DialogAiPageFeedbackBinding.inflate(inflater, container, true)
    }

    override fun getTitleViewAttr(): TitleViewAttr {
        return TitleViewAttr(titleViewVisibility = View.GONE)
    }

    override fun getDialogHeightPercent(): Float = 0.9166667f // 330 / 360

    fun setData(data: MoreGoodsDialogJsData, wapUrl: String?) {
        // Clears the shown rows and all selection state, so a reused dialog does not carry over
        // the previous answer's choices.
        mAdapter.refresh(emptyList())
        mData.clear()
        mSelectedFeedbackTypeList.clear()
        mFeedbackText = ""
        mSessionId = data.sessionId
        mDialogId = data.dialogId
        mWapUrl = wapUrl
        Logger.debug(TAG, "setData, sessionId = $mSessionId, dialogId = $mDialogId")
    }

    override fun initView() {
        super.initView()

        dialog?.window?.setBackgroundDrawable(
            ResourcesCompat.getDrawable(
                resources, R.drawable.ic_goods_config_dialog_bg, context?.theme
            )
        )

        val binding = mContentBinding
        binding.ivDialogClose.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiFeedback", EventType.COLLECTION, "url_" + (mWapUrl ?: "null") + "_sessionId_" +
                        "$mSessionId" + "_dialogId_$mDialogId" + "_关闭", true
            )
            dismiss()
        }

        binding.rvMainContent.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = mAdapter
            it.setRecycledViewPool(null)
        }

        binding.btnCancel.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiFeedback", EventType.COLLECTION, "url_" + (mWapUrl ?: "null") + "_sessionId_" +
                        "$mSessionId" + "_dialogId_$mDialogId" + "_取消", true
            )
            dismiss()
        }

        binding.btnConfirm.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction(
                "collectAiFeedback", EventType.COLLECTION, "url_" + (mWapUrl ?: "null") + "_sessionId_" +
                        "$mSessionId" + "_dialogId_$mDialogId" + "_确定", true
            )
            // At least one tag or some text is required; otherwise a toast is shown and no request
            // is sent.
            if (mFeedbackText.isEmpty() && mSelectedFeedbackTypeList.isEmpty()) {
                AppContext.showToast(binding.root, "请选择必填项")
                return@setOnClickListener
            }
            launchRequest({
                val bean = AgentRepository.instance.postFeedbackSubmit(valueOrEmpty(mSessionId),
                    valueOrEmpty(mDialogId), 1,
                    GsonTools.createGsonString(mSelectedFeedbackTypeList), mFeedbackText)!!
                // Dismissing and showing a toast are UI calls, so they are moved onto the main
                // dispatcher.
                withContext(Dispatchers.Main) {
                    dismiss()
                    AppContext.showToastOnResumedActivity(bean.msg, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                }
            }) {
                // Shows the request's error message inside the still-open dialog.
                AppContext.showToast(this@AiPageFeedbackDialog.binding.root, it.errorMessage)
            }
        }
    }

    override fun initData() {
        super.initData()
        launchRequest({
            val type = AgentRepository.instance.getFeedbackTypeList()
           // mData is rebuilt in a single call. With two types returned, it becomes [1 to a, 1 to
           // b, 2 to ""]. A null response still leaves the single text row.
           mData.clearAndAddAll(mutableListOf<Pair<Int, Any>>().also { list ->
               type?.data?.forEach { item ->
                   list.add(1 to item)
               }
               list.add(2 to "")
           })
        }, {
            mAdapter.refresh(mData)
        })
    }

    /**
     * Returns true if the tag is selected after the tap and false if it was deselected. For
     * example, a first tap on type a, sub x adds the entry (a, [x]) and returns true. A second tap
     * removes x, which empties the entry, so the entry is dropped and the method returns false.
     */
    private fun onFeedbackTagClick(typeId: String, subTypeId: String): Boolean {
        Logger.debug(TAG, "onFeedbackTagClick, typeId = $typeId, subTypeId = $subTypeId")
        var hasTag = true
        val recordItem = mSelectedFeedbackTypeList.find { it.id == typeId }
        // an already selected tag is deselected; the type goes once it has no sub tags left
        if (recordItem != null && recordItem.subId?.contains(subTypeId) != false) {
            recordItem.subId?.remove(subTypeId)
            if (recordItem.subId?.isEmpty() == true) {
                mSelectedFeedbackTypeList.remove(recordItem)
            }
            hasTag = false
        }
        if (hasTag) {
            if (recordItem == null) {
                mSelectedFeedbackTypeList.add(FeedbackSubmitTypeItem(typeId, arrayListOf(subTypeId)))
            } else {
                // Another sub tag of an already recorded type is appended to that type's existing
                // entry.
                recordItem.subId?.add(subTypeId)
            }
        }
        return hasTag
    }

    private fun onFeedbackTextChange(text: String) {
        // Only stored here; confirm reads it when checking required input and when posting.
        mFeedbackText = text
    }

    companion object {
        private const val RATING_NEGATIVE = 1
    }
}
