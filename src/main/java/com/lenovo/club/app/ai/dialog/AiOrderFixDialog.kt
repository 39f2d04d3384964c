/*
 * Shows a bottom sheet for changing an AI-suggested order: goods configuration, address, payment
 * method and store pickup details. The host calls setData (and optionally setJsCallBack) before
 * the dialog is shown. initData then copies the starting goods code, address and dialog id into
 * AiFixGoodsConfigViewModel and collects its FixGoodState stream. User actions in the adapter and
 * child dialogs go back to the view model as FixGoodEvent objects. Each emitted state either
 * refreshes the list, opens a store-selection dialog, shows a toast, toggles the loading/error
 * layout, or reports a successful change through the callback and closes the dialog.
 */
package com.lenovo.club.app.ai.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lenovo.club.app.AppContext
import com.lenovo.club.app.R
import com.lenovo.club.app.ai.adapter.AiGoodsFixAdapter
import com.lenovo.club.app.ai.bean.FixOrderJsData
import com.lenovo.club.app.ai.dialog.vm.AiFixGoodsConfigViewModel
import com.lenovo.club.app.ai.dialog.vm.FixGoodEvent
import com.lenovo.club.app.ai.dialog.vm.FixGoodState
import com.lenovo.club.app.common.BaseDialogFragmentKtWrapper
import com.lenovo.club.app.databinding.DialogAiOrderFixBinding
import com.lenovo.club.app.pageinfo.ClubMonitor
import com.lenovo.club.app.pageinfo.EventType
import com.lenovo.club.app.service.utils.Logger
import com.lenovo.club.app.util.TDevice
import com.lenovo.club.app.widget.empty.EmptyLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The view model is the single holder of the editable order state; this fragment only forwards
 * events to it and renders the states it emits.
 */
class AiOrderFixDialog : BaseDialogFragmentKtWrapper<DialogAiOrderFixBinding>() {
    /**
     * The page URL is used only inside the analytics strings sent on close, address and modify
     * clicks.
     */
    private var mWapUrl: String? = null
    private var mSessionId: String? = null
    private var mDialogId: String? = null
    /**
     * This callback is invoked with 1 only after a successful SureModifyState; a failed change
     * never calls it.
     */
    private var mJsCallback: ((Int) -> Unit)? = null
    /**
     * These are the starting values. They are sent with SureModify so the view model can compare
     * them with the edited ones, and they stay fixed while the user edits.
     */
    private var mOriGoodsCode: String? = null
    private var mOriAddressId: String? = null
    /**
     * When non-null, this overrides the fragment arguments in initData, so setData must be called
     * before the dialog is shown.
     */
    private var mJsData: FixOrderJsData? = null
    private val mAdapter by lazy{ AiGoodsFixAdapter() }
    /**
     * Makes the window full width and anchors it to the bottom with a transparent background. Its
     * height is the screen height minus one twelfth, e.g. 2400 − 2400/12 = 2200 px.
     */
    private fun setLayoutParam() {
        dialog?.window?.apply {
            setBackgroundDrawable(
                ResourcesCompat.getDrawable(
                    resources,
                    R.color.transparent,
                    context.theme
                )
            )
            // 设置 Dialog 的高度
            val windowParams = attributes
            val heightParams = (TDevice.getScreenHeight(context) -
                    TDevice.getScreenHeight(context) / 12).toInt()
            windowParams.height = heightParams
            windowParams.width = TDevice.getScreenWidth(context).toInt()
            setGravity(Gravity.BOTTOM)
            setWindowAnimations(R.style.dialog_animation)
            attributes = windowParams
        }
    }
    /**
     * Scoped to this dialog fragment, so its state lasts across configuration changes but is
     * cleared when the dialog is destroyed.
     */
    private val mViewModel: AiFixGoodsConfigViewModel by viewModels<AiFixGoodsConfigViewModel>()
    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): DialogAiOrderFixBinding {
        return DialogAiOrderFixBinding.inflate(inflater, container, false)
    }

    override fun initView() {
        setLayoutParam()
        binding.ivTopClose.setOnClickListener {
            // The event payload includes both the local dialog id and the view model's copy, which
            // are equal once initData has run.
            ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsFixOrder",
                EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}" +
                        "_dialogId_${mDialogId}_${mViewModel.mDialogId}_关闭"
                ,true)
            dismiss()
        }
        binding.rvGoodsList.adapter = mAdapter
        mAdapter.setActionListener(object : AiGoodsFixAdapter.ActionListener {
            override fun onAddressChange(data: AiGoodsFixAdapter.AddressItem) {
                ClubMonitor.getMonitorInstance().eventAction(
                    "collectAiGoodsFixOrder",
                    EventType.COLLECTION,
                    "url_${mWapUrl}_sessionId_${mSessionId}_dialogId_${mDialogId}" +
                            "_${mViewModel.mDialogId}_地址"
                    ,
                    true
                )
                // The address picker opens on the view model's current address, not the original
                // one, so repeated edits start from the latest choice. A null selection is
                // ignored.
                AiChooseAddressDialog
                    .newInstance(mViewModel.mRealTimeAddressId,true)
                    .apply {
                        setAddressChooseListener { data ->
                            data?.let { mViewModel.dispatchEventIn(
                                FixGoodEvent.AddressChangeEvent(it.id)) }
                        }
                    }.show(childFragmentManager, AiChooseAddressDialog::class.simpleName)
            }
            // Only the sku and tag are forwarded; the position argument is unused here.
            override fun onConfigChange(tag: AiGoodsFixAdapter.AiConfigTag, position: Int){
                mViewModel.dispatchEventIn(FixGoodEvent.ConfigChangeEvent(tag.sku, tag.tag))
            }

            override fun onPayChange(data: AiGoodsFixAdapter.PayTotalItem.PayInnerItem) {
                mViewModel.dispatchEventIn(FixGoodEvent.PayWayChange(data.code))
            }

            override fun onOmoStoreChange(data: AiGoodsFixAdapter.OmoItem) {
                mViewModel.dispatchEventIn(FixGoodEvent.OpenOmoSelectDialog(data))
            }

        })
        binding.tvBottomBtn.setOnClickListener {
            ClubMonitor.getMonitorInstance().eventAction("collectAiGoodsFixOrder",
                EventType.COLLECTION, "url_${mWapUrl}_sessionId_${mSessionId}_" +
                        "dialogId_${mDialogId}_${mViewModel.mDialogId}_${mOriGoodsCode}_" +
                        "修改_${mViewModel.nGoodsCode}"
                ,true)
            // Missing originals are sent as empty strings instead of null.
            mViewModel.dispatchEventIn(FixGoodEvent.SureModify(
                mOriGoodsCode?:"", mOriAddressId?:""))
        }
        // Tapping the error layout restarts loading from scratch with InitEvent.
        binding.errorLayout.setOnLayoutClickListener {
            mViewModel.dispatchEventIn(FixGoodEvent.InitEvent)
        }

    }

    /**
     * Sources are applied in order: fragment arguments first, then the JS data. This means JS data
     * wins for goods code and address, and it is the only source of the dialog id.
     */
    override fun initData() {
        super.initData()
        arguments?.let {
            mOriGoodsCode = it.getString("goodsCode")
            mOriAddressId = it.getString("addressId")
        }
        mJsData?.let {
            mOriGoodsCode = it.goodsCode
            mOriAddressId = it.addressId
            mDialogId = it.dialogId
        }
        // The same code seeds both the editable goods code and the initial code, so the view model
        // starts with no pending change.
        mViewModel.nGoodsCode = mOriGoodsCode?:""
        mViewModel.mInitgCode = mOriGoodsCode?:""
        mViewModel.mRealTimeAddressId = mOriAddressId
        mViewModel.mDialogId = mDialogId?:""
        lifecycleScope.launch {
            // Collection starts once the lifecycle reaches CREATED and is cancelled when it drops
            // below that, so UI updates stop after destruction.
            repeatOnLifecycle(Lifecycle.State.CREATED) {
                // The second lambda dispatches InitEvent, which makes the view model load the
                // dialog's data.
                mViewModel.collectUiState(this@AiOrderFixDialog, { state ->
                    when (state) {
                        is FixGoodState.ShowDataRefresh -> {
                            // The OMO flag is set before the data so the adapter renders the new
                            // items with the right mode.
                            mAdapter.setOmo(mViewModel.mIsOmo)
                            mAdapter.setData(state.payData)
                        }

                        is FixGoodState.SureModifyState -> {
                            // Success reuses showToast with exit = true. With a message, the
                            // dialog closes one second after the toast; with an empty message, it
                            // closes at once.
                            if(state.success){
                                mJsCallback?.invoke(1)
                                showToast(state = FixGoodState.ShowToastState(state.msg,true))

                            }
                        }

                        is FixGoodState.JumpStoreDialogState -> {
                            // The store-selection dialog is created anew for each
                            // JumpStoreDialogState and pre-filled from that state.
                            AiPageOmoSelectDialog().apply {
                                setData(
                                    state.addressId,
                                    state.omoType,
                                    state.omoConsigneeName,
                                    state.omoConsigneeMobile,
                                    state.omoStoreId,
                                    state.skuId,
                                    state.materialCode
                                )
                                setOnConfirmBlock{ omoInfo, consigneeName, consigneePhone, consigneeAddress, consigneeAddressId ->
                                    Logger.debug(TAG, "AiPageOmoSelectDialog onConfirm, omoInfo=" +
                                            "$omoInfo, consigneeName=$consigneeName, " +
                                            "consigneePhone=$consigneePhone," +
                                            " consigneeAddress=$consigneeAddress," +
                                            " consigneeAddressId=$consigneeAddressId")
                                    // The confirmed store and consignee details go back to the
                                    // view model, which is expected to emit a refreshed state.
                                    mViewModel.dispatchEventIn(FixGoodEvent.OmoItemChange(omoInfo!!,
                                        consigneeName, consigneePhone, consigneeAddress, consigneeAddressId))
                                }
                            }.show(childFragmentManager,AiPageOmoSelectDialog::class.simpleName)
                        }

                        is FixGoodState.ShowToastState -> {
                            showToast(state)
                        }

                        is FixGoodState.LoadingState -> {
                            showOrHideLoadingView(
                                isNeedLoading = state.isLoading,
                                isError = state.isError,
                                bgAlpha = state.bgAlpha
                            )

                        }
                    }
                }, {
                    mViewModel.dispatchEventIn(FixGoodEvent.InitEvent)
                })
            }
        }



    }

    fun setJsCallBack(call: (Int) -> Unit) {
        mJsCallback = call
    }

    /**
     * Rules: if exit is set with a message, show the toast, wait 1000 ms, then dismiss. If exit is
     * set with no message, dismiss at once. Without exit, show the toast only when there is a
     * message.
     */
    private fun showToast(state: FixGoodState.ShowToastState) {
        val showToastContent = state.msg
        val exit = state.exit
        if (exit) {
            if (showToastContent.isNotEmpty()) {
                lifecycleScope.launch {
                    AppContext.showToast(view, state.msg, Gravity.CENTER)
                    delay(1000)
                    dismiss()
                }
            } else {
                dismiss()
            }
        } else {
            if (showToastContent.isNotEmpty()) {
                AppContext.showToast(view, state.msg, Gravity.CENTER)
            }
        }
    }

    /**
     * Error takes precedence over loading: with isError and isNeedLoading both true, the network
     * error view is shown. With both false, the layout is hidden and the list shows.
     */
    fun showOrHideLoadingView(
        isNeedLoading: Boolean,
        isError: Boolean, bgAlpha: Boolean = false
    ) {
        // bgAlpha makes the overlay transparent so the current list stays visible behind the
        // loading indicator. Otherwise a white background covers the content.
        binding.errorLayout.setBackgroundColor(
            resources.getColor(
                if (bgAlpha) R.color.transparent else
                    R.color.white
            )
        )
        // EmptyLayout error types for the error, loading and content states
        when {
            isError -> binding.errorLayout.setErrorType(EmptyLayout.NETWORK_ERROR)
            isNeedLoading -> binding.errorLayout.setErrorType(EmptyLayout.NETWORK_LOADING)
            else -> {
                binding.errorLayout.setErrorType(EmptyLayout.HIDE_LAYOUT)
            }
        }
    }

    /**
     * Only stores the values. They are read later in initData and in the analytics strings, so
     * this call must happen before the fragment's views are set up.
     */
    fun setData(wapUrl: String?, data: FixOrderJsData?) {
        mWapUrl = wapUrl
        mSessionId = data?.sessionId
        mJsData = data
    }

    companion object
}
